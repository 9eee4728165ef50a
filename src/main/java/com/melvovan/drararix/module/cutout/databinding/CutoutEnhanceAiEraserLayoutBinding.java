/*
 * Abstract binding for the AI eraser editing layout. It holds final references to eighteen views
 * (a recycler list, image buttons, text labels, a FixImageView, a ProgressSliderView and an
 * AIProcessButton) and one bindable click listener. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.cutout_enhance_ai_eraser_layout. The bind
 * overloads end in ViewDataBinding.bind with that layout. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent(). Storing the listener and applying it to views is up to a
 * subclass through the abstract setter.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.AIProcessButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.FixImageView;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

/**
 * Subclasses supply the view references and implement setClickListener; this type only stores them
 * and exposes the factories.
 */
public abstract class CutoutEnhanceAiEraserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aiRetouchRecyclerView;

  @NonNull
  public final AppCompatTextView aiRetouchSuccessTv;

  @NonNull
  public final AppCompatTextView aiRetouchTv;

  @NonNull
  public final AppCompatImageView cancelIv;

  @NonNull
  public final AppCompatImageView compareIv;

  @NonNull
  public final AppCompatImageView confirmIv;

  @NonNull
  public final FixImageView fixImageView;

  @NonNull
  public final LinearLayoutCompat fullscreenRetouchSuccessLayout;

  @NonNull
  public final AppCompatTextView fullscreenRetouchTipsTv;

  @NonNull
  public final AppCompatTextView fullscreenRetouchTv;

  /**
   * Typed as ClipTopLinearLayout from the base library rather than a plain LinearLayout.
   */
  @NonNull
  public final ClipTopLinearLayout functionLayout;

  @NonNull
  public final LinearLayoutCompat manualRetouchLayout;

  @NonNull
  public final AppCompatTextView manualRetouchTipsTv;

  @NonNull
  public final AppCompatTextView manualRetouchTv;

  @NonNull
  public final AIProcessButton processBtn;

  @NonNull
  public final ProgressSliderView progressSliderView;

  @NonNull
  public final AppCompatImageView restoreIv;

  @NonNull
  public final AppCompatImageView revokeIv;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views are passed in the declared order and stored unchanged; _localFieldCount is handed to
   * ViewDataBinding for observable field tracking.
   */
  public CutoutEnhanceAiEraserLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView aiRetouchRecyclerView, AppCompatTextView aiRetouchSuccessTv,
      AppCompatTextView aiRetouchTv, AppCompatImageView cancelIv, AppCompatImageView compareIv,
      AppCompatImageView confirmIv, FixImageView fixImageView,
      LinearLayoutCompat fullscreenRetouchSuccessLayout, AppCompatTextView fullscreenRetouchTipsTv,
      AppCompatTextView fullscreenRetouchTv, ClipTopLinearLayout functionLayout,
      LinearLayoutCompat manualRetouchLayout, AppCompatTextView manualRetouchTipsTv,
      AppCompatTextView manualRetouchTv, AIProcessButton processBtn,
      ProgressSliderView progressSliderView, AppCompatImageView restoreIv,
      AppCompatImageView revokeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiRetouchRecyclerView = aiRetouchRecyclerView;
    this.aiRetouchSuccessTv = aiRetouchSuccessTv;
    this.aiRetouchTv = aiRetouchTv;
    this.cancelIv = cancelIv;
    this.compareIv = compareIv;
    this.confirmIv = confirmIv;
    this.fixImageView = fixImageView;
    this.fullscreenRetouchSuccessLayout = fullscreenRetouchSuccessLayout;
    this.fullscreenRetouchTipsTv = fullscreenRetouchTipsTv;
    this.fullscreenRetouchTv = fullscreenRetouchTv;
    this.functionLayout = functionLayout;
    this.manualRetouchLayout = manualRetouchLayout;
    this.manualRetouchTipsTv = manualRetouchTipsTv;
    this.manualRetouchTv = manualRetouchTv;
    this.processBtn = processBtn;
    this.progressSliderView = progressSliderView;
    this.restoreIv = restoreIv;
    this.revokeIv = revokeIv;
  }

  /**
   * Implementations store the listener in mClickListener, which getClickListener returns, and
   * choose which of these views receive it on rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the stored field directly, so it reflects only what setClickListener last stored.
    return mClickListener;
  }

  @NonNull
  public static CutoutEnhanceAiEraserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated tree to root, and
    // false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutEnhanceAiEraserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutEnhanceAiEraserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed here by
    // the explicit type argument.
    return ViewDataBinding.<CutoutEnhanceAiEraserLayoutBinding>inflateInternal(inflater, R.layout.cutout_enhance_ai_eraser_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutEnhanceAiEraserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutEnhanceAiEraserLayoutBinding>inflateInternal(inflater, R.layout.cutout_enhance_ai_eraser_layout, null, false, component);
  }

  public static CutoutEnhanceAiEraserLayoutBinding bind(@NonNull View view) {
    // view must be the root of a layout inflated from cutout_enhance_ai_eraser_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutEnhanceAiEraserLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result to this binding type.
    return (CutoutEnhanceAiEraserLayoutBinding)bind(component, view, R.layout.cutout_enhance_ai_eraser_layout);
  }
}
