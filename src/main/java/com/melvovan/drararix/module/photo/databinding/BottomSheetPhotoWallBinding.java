/*
 * Gives the photo wall bottom sheet typed access to eighteen views, covering album and camera
 * toggles, two photo lists, a confirm area and an expandable section, along with one bindable
 * click listener. The constructor stores each view exactly as the subclass passes it, and the
 * class never looks views up itself. Every inflate and bind method resolves against
 * R.layout.bottom_sheet_photo_wall, and the shorter forms use DataBindingUtil's default component.
 * Only the subclass decides which views receive the listener and when.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.common.view.expand.ExpandableLayout;
import com.melvovan.drararix.module.photo.R;

public abstract class BottomSheetPhotoWallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView albumCtv;

  @NonNull
  public final AppCompatImageView arrowIv;

  @NonNull
  public final AppCompatTextView bucketNameTv;

  @NonNull
  public final AppCompatCheckedTextView cameraCtv;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final LinearLayoutCompat confirmLayout;

  @NonNull
  public final AppCompatTextView continueDescTv;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView emptyTv;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final AppCompatCheckedTextView fileCtv;

  @NonNull
  public final LinearLayoutCompat menuLayout;

  @NonNull
  public final AppCompatCheckedTextView multiSelectionCtv;

  @NonNull
  public final AppCompatTextView payTv;

  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final LinearLayoutCompat photoShotLayout;

  @NonNull
  public final RecyclerView photoShotRecycler;

  /**
   * This is a view passed into the constructor and is separate from the root returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read through getClickListener; it changes only when the subclass's setClickListener assigns
   * it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments are stored in the order given without null checks, so a subclass must pass them in
   * this exact order to keep each field pointing at the matching view.
   */
  public BottomSheetPhotoWallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckedTextView albumCtv, AppCompatImageView arrowIv,
      AppCompatTextView bucketNameTv, AppCompatCheckedTextView cameraCtv, AppCompatTextView cancelTv,
      LinearLayoutCompat confirmLayout, AppCompatTextView continueDescTv, View divider,
      AppCompatTextView emptyTv, ExpandableLayout expandableLayout,
      AppCompatCheckedTextView fileCtv, LinearLayoutCompat menuLayout,
      AppCompatCheckedTextView multiSelectionCtv, AppCompatTextView payTv,
      RecyclerView photoRecycler, LinearLayoutCompat photoShotLayout,
      RecyclerView photoShotRecycler, ConstraintLayout rootView) {
    // The call to super must come first, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumCtv = albumCtv;
    this.arrowIv = arrowIv;
    this.bucketNameTv = bucketNameTv;
    this.cameraCtv = cameraCtv;
    this.cancelTv = cancelTv;
    this.confirmLayout = confirmLayout;
    this.continueDescTv = continueDescTv;
    this.divider = divider;
    this.emptyTv = emptyTv;
    this.expandableLayout = expandableLayout;
    this.fileCtv = fileCtv;
    this.menuLayout = menuLayout;
    this.multiSelectionCtv = multiSelectionCtv;
    this.payTv = payTv;
    this.photoRecycler = photoRecycler;
    this.photoShotLayout = photoShotLayout;
    this.photoShotRecycler = photoShotRecycler;
    this.rootView = rootView;
  }

  /**
   * Implementations are expected to store the listener in mClickListener and schedule a rebind so
   * views pick up the change.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the sheet's top view and
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, when not null, provides binding adapters for this layout; passing null uses
    // none.
    return ViewDataBinding.<BottomSheetPhotoWallBinding>inflateInternal(inflater, R.layout.bottom_sheet_photo_wall, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPhotoWallBinding>inflateInternal(inflater, R.layout.bottom_sheet_photo_wall, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottom_sheet_photo_wall layout.
   */
  public static BottomSheetPhotoWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPhotoWallBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to the concrete binding type.
    return (BottomSheetPhotoWallBinding)bind(component, view, R.layout.bottom_sheet_photo_wall);
  }
}
