/*
 * Gives typed access to the 21 views of the bottom_sheet_ai_designer_input layout through public
 * final fields, filled once by a constructor that a concrete subclass calls with views it has
 * already found. The static inflate overloads create the layout and its binding together, while
 * the bind overloads wrap a view tree that already exists. Each non-deprecated overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated one, and only the deprecated
 * ones name the layout resource.
 */
package com.melvovan.drararix.module.main.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.melvovan.drararix.lib.base.view.DraraRixToggleView;
import com.melvovan.drararix.module.main.R;

public abstract class BottomSheetBrabeToInputBinding extends ViewDataBinding {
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
  public final RecyclerView imageRecycler;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final Chip modelChip;

  @NonNull
  public final RecyclerView modelRecycler;

  @NonNull
  public final AppCompatTextView modelTitleTv;

  @NonNull
  public final AppCompatTextView modelTv;

  @NonNull
  public final RecyclerView promptRecycler;

  @NonNull
  public final Chip ratioChip;

  @NonNull
  public final RecyclerView ratioRecycler;

  @NonNull
  public final HorizontalScrollView ratioScrollView;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final NestedScrollView settingsScrollView;

  @NonNull
  public final AppCompatTextView usesLeftTt;

  /**
   * Parameters come in the same alphabetical order as the fields, so a subclass must pass each
   * view in its matching position. Swapping two AppCompatTextView, Chip or RecyclerView arguments
   * would still compile but would point the fields at the wrong views. _localFieldCount is passed
   * to ViewDataBinding as the number of observed fields.
   */
  public BottomSheetBrabeToInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aspectRatioTitleTv, AppCompatTextView aspectRatioTv,
      MaterialButton generateBtn, LinearLayoutCompat generateLayout, Chip imageQualityChip,
      DraraRixToggleView imageQualityToggle, AppCompatTextView imageQualityTv,
      FrameLayout imageRatioFrame, RecyclerView imageRecycler, AppCompatEditText inputEdit,
      Chip modelChip, RecyclerView modelRecycler, AppCompatTextView modelTitleTv,
      AppCompatTextView modelTv, RecyclerView promptRecycler, Chip ratioChip,
      RecyclerView ratioRecycler, HorizontalScrollView ratioScrollView,
      ConstraintLayout settingsLayout, NestedScrollView settingsScrollView,
      AppCompatTextView usesLeftTt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatioTitleTv = aspectRatioTitleTv;
    this.aspectRatioTv = aspectRatioTv;
    this.generateBtn = generateBtn;
    this.generateLayout = generateLayout;
    this.imageQualityChip = imageQualityChip;
    this.imageQualityToggle = imageQualityToggle;
    this.imageQualityTv = imageQualityTv;
    this.imageRatioFrame = imageRatioFrame;
    this.imageRecycler = imageRecycler;
    this.inputEdit = inputEdit;
    this.modelChip = modelChip;
    this.modelRecycler = modelRecycler;
    this.modelTitleTv = modelTitleTv;
    this.modelTv = modelTv;
    this.promptRecycler = promptRecycler;
    this.ratioChip = ratioChip;
    this.ratioRecycler = ratioRecycler;
    this.ratioScrollView = ratioScrollView;
    this.settingsLayout = settingsLayout;
    this.settingsScrollView = settingsScrollView;
    this.usesLeftTt = usesLeftTt;
  }

  @NonNull
  public static BottomSheetBrabeToInputBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so LayoutInflater ignores the layout_ attributes on the inflated root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetBrabeToInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is given, it supplies the layout params for the inflated root even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBrabeToInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the single inflate path that takes a resource id. The component argument lets
    // callers use a DataBindingComponent other than the default.
    return ViewDataBinding.<BottomSheetBrabeToInputBinding>inflateInternal(inflater, R.layout.bottom_sheet_ai_designer_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetBrabeToInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and attachToRoot set to false.
    return ViewDataBinding.<BottomSheetBrabeToInputBinding>inflateInternal(inflater, R.layout.bottom_sheet_ai_designer_input, null, false, component);
  }

  public static BottomSheetBrabeToInputBinding bind(@NonNull View view) {
    // Use this for a tree that was inflated elsewhere; view is expected to be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBrabeToInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding chosen by layout id, and the cast narrows it
    // to this type.
    return (BottomSheetBrabeToInputBinding)bind(component, view, R.layout.bottom_sheet_ai_designer_input);
  }
}
