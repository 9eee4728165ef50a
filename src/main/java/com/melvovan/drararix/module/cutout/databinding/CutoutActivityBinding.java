/*
 * Declares the typed view handles and the one bindable value, a DebouncedClickListener, for the
 * cutout_activity layout. Callers get instances through the static inflate and bind helpers, which
 * pass R.layout.cutout_activity to the data binding library. The library builds the concrete
 * subclass, whose constructor fills every final view field once. The listener is kept in
 * mClickListener and read by getClickListener. Changes should go through the abstract
 * setClickListener, because only the subclass can mark the binding dirty and later push the
 * listener onto the views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.CutoutAddView;
import com.melvovan.drararix.module.cutout.view.cutout.TransformView;

import listener.DebouncedClickListener;

public abstract class CutoutActivityBinding extends ViewDataBinding {
  @NonNull
  public final CutoutAddView addImageIv;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final AppCompatImageView cutoutMenuDoneIv;

  @NonNull
  public final ClipTopLinearLayout cutoutMenuSheetLayout;

  @NonNull
  public final ClipTopLinearLayout functionContainerSheetLayout;

  @NonNull
  public final ClipTopLinearLayout layerClipLayout;

  @NonNull
  public final AppCompatTextView layerDoneTv;

  @NonNull
  public final LinearLayoutCompat layerTitleLayout;

  @NonNull
  public final ShadowLayout layersMenuLayout;

  @NonNull
  public final RecyclerView layersRecycler;

  @NonNull
  public final LinearLayoutCompat layersSheetLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ClipTopLinearLayout mainMenuContainerLayout;

  @NonNull
  public final RecyclerView mainMenuRecycler;

  @NonNull
  public final LinearLayoutCompat mainMenuSheetLayout;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final AppCompatImageView restoreIv;

  @NonNull
  public final AppCompatImageView revokeIv;

  /**
   * A public CoordinatorLayout field of this class, separate from the root that ViewDataBinding
   * exposes through getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout topMenuLayout;

  @NonNull
  public final TransformView transformView;

  @NonNull
  public final AppCompatImageView vipIcon;

  @Bindable
  protected DebouncedClickListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches. Each
   * view argument is stored exactly as given, with no null check here.
   */
  public CutoutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CutoutAddView addImageIv, AppCompatImageView backIv, View blankView,
      AppCompatImageView cutoutMenuDoneIv, ClipTopLinearLayout cutoutMenuSheetLayout,
      ClipTopLinearLayout functionContainerSheetLayout, ClipTopLinearLayout layerClipLayout,
      AppCompatTextView layerDoneTv, LinearLayoutCompat layerTitleLayout,
      ShadowLayout layersMenuLayout, RecyclerView layersRecycler,
      LinearLayoutCompat layersSheetLayout, ConstraintLayout mainLayout,
      ClipTopLinearLayout mainMenuContainerLayout, RecyclerView mainMenuRecycler,
      LinearLayoutCompat mainMenuSheetLayout, RecyclerView menuRecycler,
      AppCompatImageView restoreIv, AppCompatImageView revokeIv, CoordinatorLayout rootView,
      AppCompatImageView saveIv, Guideline titleGuideline, ConstraintLayout titleLayout,
      ConstraintLayout topMenuLayout, TransformView transformView, AppCompatImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageIv = addImageIv;
    this.backIv = backIv;
    this.blankView = blankView;
    this.cutoutMenuDoneIv = cutoutMenuDoneIv;
    this.cutoutMenuSheetLayout = cutoutMenuSheetLayout;
    this.functionContainerSheetLayout = functionContainerSheetLayout;
    this.layerClipLayout = layerClipLayout;
    this.layerDoneTv = layerDoneTv;
    this.layerTitleLayout = layerTitleLayout;
    this.layersMenuLayout = layersMenuLayout;
    this.layersRecycler = layersRecycler;
    this.layersSheetLayout = layersSheetLayout;
    this.mainLayout = mainLayout;
    this.mainMenuContainerLayout = mainMenuContainerLayout;
    this.mainMenuRecycler = mainMenuRecycler;
    this.mainMenuSheetLayout = mainMenuSheetLayout;
    this.menuRecycler = menuRecycler;
    this.restoreIv = restoreIv;
    this.revokeIv = revokeIv;
    this.rootView = rootView;
    this.saveIv = saveIv;
    this.titleGuideline = titleGuideline;
    this.titleLayout = titleLayout;
    this.topMenuLayout = topMenuLayout;
    this.transformView = transformView;
    this.vipIcon = vipIcon;
  }

  /**
   * Implementations must also schedule a rebind, because only executeBindings hands the listener
   * to the views. Assigning mClickListener alone changes nothing on screen.
   */
  public abstract void setClickListener(@Nullable DebouncedClickListener clickListener);

  @Nullable
  public DebouncedClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null unless the
    // app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's root receives no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cutout_activity and returns the binding that the library
    // builds for that layout id, typed as this class.
    return ViewDataBinding.<CutoutActivityBinding>inflateInternal(inflater, R.layout.cutout_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false; the caller adds the returned root view wherever
    // it is needed.
    return ViewDataBinding.<CutoutActivityBinding>inflateInternal(inflater, R.layout.cutout_activity, null, false, component);
  }

  /**
   * The view is expected to be the root of an already inflated cutout_activity layout; the library
   * matches it by this layout id.
   */
  public static CutoutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind method returns the base ViewDataBinding type.
    return (CutoutActivityBinding)bind(component, view, R.layout.cutout_activity);
  }
}
