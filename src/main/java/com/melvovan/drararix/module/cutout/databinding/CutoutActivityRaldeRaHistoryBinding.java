/*
 * Gives typed, final references to fifteen views of one layout, plus a bindable click listener,
 * and offers static factories that either inflate that layout or bind a view that already exists.
 * The short inflate and bind overloads fill in DataBindingUtil's default component and pass to the
 * longer ones, so every path ends at ViewDataBinding with the same layout resource. Storing the
 * listener and attaching it to views is left to a concrete subclass through the abstract
 * setClickListener. getClickListener only reads the protected field that the subclass writes.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.DotLoadingView;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutActivityRaldeRaHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final MaterialButton deleteAllBtn;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final DotLoadingView loadingView;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final AppCompatTextView manageTv;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton saveAllBtn;

  @NonNull
  public final RecyclerView raldeRaHistoryRv;

  @NonNull
  public final AppCompatTextView tipsTv;

  @NonNull
  public final ConstraintLayout titleLayout;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each view arrives already located in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  public CutoutActivityRaldeRaHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, FrameLayout bottomLayout,
      LinearLayoutCompat buttonLayout, MaterialButton deleteAllBtn,
      LinearLayoutCompat emptyLayout, AppCompatImageView iconIv, DotLoadingView loadingView,
      MaterialButton loginBtn, AppCompatTextView manageTv, AppCompatTextView messageTv,
      ConstraintLayout rootLayout, MaterialButton saveAllBtn, RecyclerView raldeRaHistoryRv,
      AppCompatTextView tipsTv, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.deleteAllBtn = deleteAllBtn;
    this.emptyLayout = emptyLayout;
    this.iconIv = iconIv;
    this.loadingView = loadingView;
    this.loginBtn = loginBtn;
    this.manageTv = manageTv;
    this.messageTv = messageTv;
    this.rootLayout = rootLayout;
    this.saveAllBtn = saveAllBtn;
    this.raldeRaHistoryRv = raldeRaHistoryRv;
    this.tipsTv = tipsTv;
    this.titleLayout = titleLayout;
  }

  /**
   * A concrete subclass must store the listener and schedule a rebind. Null is accepted, and it is
   * what the next rebind gives to the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last listener passed to setClickListener, or null if none has been set.
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityRaldeRaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityRaldeRaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<CutoutActivityRaldeRaHistoryBinding>inflateInternal(inflater, R.layout.cutout_activity_swap_face_history, root, attachToRoot, component);
  }

  @NonNull
  public static CutoutActivityRaldeRaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityRaldeRaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<CutoutActivityRaldeRaHistoryBinding>inflateInternal(inflater, R.layout.cutout_activity_swap_face_history, null, false, component);
  }

  public static CutoutActivityRaldeRaHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityRaldeRaHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated instance of this same layout, because the result is
    // cast to this type.
    return (CutoutActivityRaldeRaHistoryBinding)bind(component, view, R.layout.cutout_activity_swap_face_history);
  }
}
