/*
 * Holds the typed view fields of the prompt-input menu layout and offers the factory methods that
 * inflate or bind it. Unlike the other bindings here it declares no bindable variable, so the
 * fields and factories are its whole surface. Each factory loads or attaches
 * cutout_layout_menu_ai_edit_input_prompt through ViewDataBinding, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on. A subclass supplies the views, which
 * the constructor stores once in final fields.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.melvovan.drararix.lib.base.view.DraraRixToggleView;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutLayoutMenuTorteTroInputPromptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aspectRatioTitleTv;

  @NonNull
  public final AppCompatTextView aspectRatioTv;

  @NonNull
  public final MaterialButton generateBtn;

  @NonNull
  public final LinearLayoutCompat generateLayout;

  @NonNull
  public final Chip imageQualityChip;

  @NonNull
  public final DraraRixToggleView imageQualityToggle;

  @NonNull
  public final AppCompatTextView imageQualityTv;

  @NonNull
  public final FrameLayout imageRatioFrame;

  @NonNull
  public final Chip modelChip;

  @NonNull
  public final RecyclerView modelRecycler;

  @NonNull
  public final AppCompatTextView modelTitleTv;

  @NonNull
  public final AppCompatTextView modelTv;

  @NonNull
  public final AppCompatEditText promptEdit;

  @NonNull
  public final RecyclerView promptRecycler;

  @NonNull
  public final Chip ratioChip;

  @NonNull
  public final RecyclerView ratioRecycler;

  @NonNull
  public final HorizontalScrollView ratioScrollView;

  @NonNull
  public final NestedScrollView settingsScrollView;

  @NonNull
  public final AppCompatTextView usesLeftTt;

  /**
   * The parameters follow alphabetical field order. A subclass must pass every view, cast from its
   * mapped array, in exactly this order, because views of the same type (several
   * AppCompatTextView, RecyclerView and Chip fields) would be accepted in the wrong positions
   * without any error.
   */
  public CutoutLayoutMenuTorteTroInputPromptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView aspectRatioTitleTv, AppCompatTextView aspectRatioTv,
      MaterialButton generateBtn, LinearLayoutCompat generateLayout, Chip imageQualityChip,
      DraraRixToggleView imageQualityToggle, AppCompatTextView imageQualityTv,
      FrameLayout imageRatioFrame, Chip modelChip, RecyclerView modelRecycler,
      AppCompatTextView modelTitleTv, AppCompatTextView modelTv, AppCompatEditText promptEdit,
      RecyclerView promptRecycler, Chip ratioChip, RecyclerView ratioRecycler,
      HorizontalScrollView ratioScrollView, NestedScrollView settingsScrollView,
      AppCompatTextView usesLeftTt) {
    // The base class records the component, root and count of observed fields before the view
    // fields are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatioTitleTv = aspectRatioTitleTv;
    this.aspectRatioTv = aspectRatioTv;
    this.generateBtn = generateBtn;
    this.generateLayout = generateLayout;
    this.imageQualityChip = imageQualityChip;
    this.imageQualityToggle = imageQualityToggle;
    this.imageQualityTv = imageQualityTv;
    this.imageRatioFrame = imageRatioFrame;
    this.modelChip = modelChip;
    this.modelRecycler = modelRecycler;
    this.modelTitleTv = modelTitleTv;
    this.modelTv = modelTv;
    this.promptEdit = promptEdit;
    this.promptRecycler = promptRecycler;
    this.ratioChip = ratioChip;
    this.ratioRecycler = ratioRecycler;
    this.ratioScrollView = ratioScrollView;
    this.settingsScrollView = settingsScrollView;
    this.usesLeftTt = usesLeftTt;
  }

  @NonNull
  public static CutoutLayoutMenuTorteTroInputPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument form passes the default component. When attachToParent is true the new
    // root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutLayoutMenuTorteTroInputPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for it, typed to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_layout_menu_ai_edit_input_prompt, parent, attachToParent, component);
  }

  @NonNull
  public static CutoutLayoutMenuTorteTroInputPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToParent is false, so the caller is responsible for adding the
    // returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutLayoutMenuTorteTroInputPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent at
    // inflation time.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_layout_menu_ai_edit_input_prompt, null, false, component);
  }

  public static CutoutLayoutMenuTorteTroInputPromptBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutLayoutMenuTorteTroInputPromptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static base bind is given this layout's id. The cast relies on the returned binding
    // having been created for that layout.
    return (CutoutLayoutMenuTorteTroInputPromptBinding)bind(component, view, R.layout.cutout_layout_menu_ai_edit_input_prompt);
  }
}
