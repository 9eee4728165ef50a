/*
 * Declares the typed binding for the cutout_activity_modify_image_size layout: nine final view
 * references set once by the constructor, plus one bindable click listener. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * overloads without a component argument pass DataBindingUtil's default component. The listener
 * setter is abstract, so the concrete subclass decides which views get the listener and when it is
 * applied.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ModifyImageSizeView;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutActivityModifyImageSizeBinding extends ViewDataBinding {
  @NonNull
  public final ClipTopLinearLayout actionLayout;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final BlurView customSizeBlurView;

  @NonNull
  public final ModifyImageSizeView modifySizeView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final FrameLayout sizeContainer;

  @NonNull
  public final StatusView statusBar;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Holds the listener last given to setClickListener. It starts null, and getClickListener
   * returns it unchanged, so callers may get null.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy. This
   * constructor only stores them and does no lookup of its own.
   */
  public CutoutActivityModifyImageSizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClipTopLinearLayout actionLayout, AppCompatImageView backIv,
      BlurView customSizeBlurView, ModifyImageSizeView modifySizeView,
      ConstraintLayout rootView, AppCompatImageView saveIv, FrameLayout sizeContainer,
      StatusView statusBar, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.backIv = backIv;
    this.customSizeBlurView = customSizeBlurView;
    this.modifySizeView = modifySizeView;
    this.rootView = rootView;
    this.saveIv = saveIv;
    this.sizeContainer = sizeContainer;
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
  }

  /**
   * The implementation stores the listener and schedules a rebind instead of touching the views
   * immediately.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root. Root may be null when nothing
   * should receive it.
   */
  @NonNull
  public static CutoutActivityModifyImageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutActivityModifyImageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout by resource id and returns the binding created for it. The explicit
   * component is passed through to the library unchanged.
   */
  @NonNull
  @Deprecated
  public static CutoutActivityModifyImageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityModifyImageSizeBinding>inflateInternal(inflater, R.layout.cutout_activity_modify_image_size, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false, so the result is a
   * detached hierarchy.
   */
  @NonNull
  @Deprecated
  public static CutoutActivityModifyImageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityModifyImageSizeBinding>inflateInternal(inflater, R.layout.cutout_activity_modify_image_size, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating one. The view is expected to be the
   * root of this same layout, since that layout id is passed for the lookup.
   */
  public static CutoutActivityModifyImageSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityModifyImageSizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CutoutActivityModifyImageSizeBinding)bind(component, view, R.layout.cutout_activity_modify_image_size);
  }
}
