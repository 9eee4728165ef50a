/*
 * Declares the typed view fields of the manual-cutout layout and the bindable click listener,
 * leaving the listener setter to a concrete subclass. The inflate and bind factories all load or
 * attach the cutout_layout_manual_cutout layout through ViewDataBinding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * The subclass builds the view array and passes each view to the constructor, which stores it once
 * in a final field.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R$layout;
import com.melvovan.drararix.module.cutout.view.ManualCutoutView;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutLayoutManualCutoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final RadioGroup actionRg;

  @NonNull
  public final AppCompatRadioButton brushRb;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatImageView compareTv;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final AppCompatRadioButton eraseRb;

  @NonNull
  public final FrameLayout functionLayout;

  @NonNull
  public final AppCompatRadioButton lassoRb;

  @NonNull
  public final ManualCutoutView manualCutoutView;

  @NonNull
  public final MaterialButton polygonApplyBtn;

  @NonNull
  public final LinearLayoutCompat polygonApplyLayout;

  @NonNull
  public final AppCompatRadioButton polygonRb;

  @NonNull
  public final MaterialButton polygonRevokeBtn;

  @NonNull
  public final AppCompatRadioButton rectangleRb;

  @NonNull
  public final AppCompatTextView resetTv;

  @NonNull
  public final AppCompatImageView restoreIv;

  @NonNull
  public final AppCompatRadioButton restoreRb;

  @NonNull
  public final AppCompatImageView revokeIv;

  @NonNull
  public final ProgressSliderView sizeSlideBar;

  @NonNull
  public final AppCompatTextView sizeTv;

  @NonNull
  public final RadioGroup smearingMethodRg;

  @NonNull
  public final Guideline titleGuideline;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The arguments arrive in alphabetical field order, not in slot order. The subclass does the
   * casting, so a wrong slot shows up here as a ClassCastException in the subclass rather than in
   * this constructor.
   */
  public CutoutLayoutManualCutoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat actionLayout, RadioGroup actionRg, AppCompatRadioButton brushRb,
      AppCompatTextView cancelTv, AppCompatImageView compareTv, AppCompatTextView confirmTv,
      AppCompatRadioButton eraseRb, FrameLayout functionLayout, AppCompatRadioButton lassoRb,
      ManualCutoutView manualCutoutView, MaterialButton polygonApplyBtn,
      LinearLayoutCompat polygonApplyLayout, AppCompatRadioButton polygonRb,
      MaterialButton polygonRevokeBtn, AppCompatRadioButton rectangleRb,
      AppCompatTextView resetTv, AppCompatImageView restoreIv, AppCompatRadioButton restoreRb,
      AppCompatImageView revokeIv, ProgressSliderView sizeSlideBar, AppCompatTextView sizeTv,
      RadioGroup smearingMethodRg, Guideline titleGuideline) {
    // The base class gets the component, root and number of observed local fields before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.actionRg = actionRg;
    this.brushRb = brushRb;
    this.cancelTv = cancelTv;
    this.compareTv = compareTv;
    this.confirmTv = confirmTv;
    this.eraseRb = eraseRb;
    this.functionLayout = functionLayout;
    this.lassoRb = lassoRb;
    this.manualCutoutView = manualCutoutView;
    this.polygonApplyBtn = polygonApplyBtn;
    this.polygonApplyLayout = polygonApplyLayout;
    this.polygonRb = polygonRb;
    this.polygonRevokeBtn = polygonRevokeBtn;
    this.rectangleRb = rectangleRb;
    this.resetTv = resetTv;
    this.restoreIv = restoreIv;
    this.restoreRb = restoreRb;
    this.revokeIv = revokeIv;
    this.sizeSlideBar = sizeSlideBar;
    this.sizeTv = sizeTv;
    this.smearingMethodRg = smearingMethodRg;
    this.titleGuideline = titleGuideline;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns null until a listener has been set, and returns whatever was last passed to the
    // setter, including null.
    return mClickListener;
  }

  /**
   * The implementation must store the listener, mark it dirty and request a rebind so the listener
   * reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @NonNull
  public static CutoutLayoutManualCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, the inflated root is added to that parent.
    // Otherwise parent is used only as the context for the layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutLayoutManualCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding built for it, typed to this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R$layout.cutout_layout_manual_cutout, parent, attachToParent, component);
  }

  @NonNull
  public static CutoutLayoutManualCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutLayoutManualCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R$layout.cutout_layout_manual_cutout, null, false, component);
  }

  public static CutoutLayoutManualCutoutBinding bind(@NonNull View view) {
    // Attaches to a view that has already been inflated from this layout, rather than inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutLayoutManualCutoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of the base class checks the view against the layout id. The cast assumes
    // the binding it returns was made for this layout.
    return (CutoutLayoutManualCutoutBinding)bind(component, view, R$layout.cutout_layout_manual_cutout);
  }
}
