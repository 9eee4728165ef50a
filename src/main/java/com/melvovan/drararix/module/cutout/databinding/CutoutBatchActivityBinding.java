/*
 * Gives typed access to the views of the cutout_batch_activity layout and holds its one layout
 * variable, a click listener. Inflating or binding goes through the static factories, whose short
 * forms add DataBindingUtil's default component and pass to the deprecated forms that name the
 * layout id. The concrete subclass finds the nineteen views and passes them to the constructor. It
 * also implements setClickListener, which stores the listener in mClickListener and schedules the
 * rebind that attaches it to the clickable views, and getClickListener reads that field back.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutBatchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ClipTopLinearLayout actionLayout;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView batchRecycler;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final LinearLayoutCompat changeBgLl;

  @NonNull
  public final LinearLayoutCompat changeSizeLl;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final BlurView customSizeBlurView;

  @NonNull
  public final LorroVexView cutoutView;

  @NonNull
  public final LinearLayoutCompat marginLl;

  @NonNull
  public final ClipTopLinearLayout menuContainer;

  @NonNull
  public final FrameLayout processTipsFrame;

  @NonNull
  public final AppCompatTextView processTipsTv;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final LinearLayoutCompat shadowLl;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView vipIcon;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * All nineteen views must be passed already located, in this parameter order; swapping two views
   * of the same type, such as the several LinearLayoutCompat rows, would compile but wire the
   * wrong view.
   */
  public CutoutBatchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClipTopLinearLayout actionLayout, AppCompatImageView backIv, RecyclerView batchRecycler,
      LinearLayoutCompat bottomLayout, LinearLayoutCompat changeBgLl,
      LinearLayoutCompat changeSizeLl, ConstraintLayout contentLayout, MaterialButton continueBtn,
      BlurView customSizeBlurView, LorroVexView cutoutView, LinearLayoutCompat marginLl,
      ClipTopLinearLayout menuContainer, FrameLayout processTipsFrame,
      AppCompatTextView processTipsTv, CoordinatorLayout rootView, AppCompatImageView saveIv,
      LinearLayoutCompat shadowLl, ConstraintLayout titleLayout, AppCompatImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.backIv = backIv;
    this.batchRecycler = batchRecycler;
    this.bottomLayout = bottomLayout;
    this.changeBgLl = changeBgLl;
    this.changeSizeLl = changeSizeLl;
    this.contentLayout = contentLayout;
    this.continueBtn = continueBtn;
    this.customSizeBlurView = customSizeBlurView;
    this.cutoutView = cutoutView;
    this.marginLl = marginLl;
    this.menuContainer = menuContainer;
    this.processTipsFrame = processTipsFrame;
    this.processTipsTv = processTipsTv;
    this.rootView = rootView;
    this.saveIv = saveIv;
    this.shadowLl = shadowLl;
    this.titleLayout = titleLayout;
    this.vipIcon = vipIcon;
  }

  /**
   * Implementations must store the listener and request a rebind, since views only receive the
   * listener when bindings execute.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns the last listener passed to setClickListener, or null before any was set.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutBatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through; with attachToRoot false the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutBatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutBatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_batch_activity, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CutoutBatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_batch_activity, null, false, bindingComponent);
  }

  public static CutoutBatchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutBatchActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only when the view was inflated from cutout_batch_activity.
    return (CutoutBatchActivityBinding)bind(bindingComponent, view, R.layout.cutout_batch_activity);
  }
}
