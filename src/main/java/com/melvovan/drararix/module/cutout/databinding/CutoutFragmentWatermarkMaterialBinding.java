/*
 * Declares the typed handles for cutout_fragment_watermark_material: an opacity slider with its
 * two text views, and a list, with no click listener or variables. It has two entry points:
 * inflate builds a new view tree, and bind wraps a tree already inflated from this layout.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

/**
 * Handles for R.layout.cutout_fragment_watermark_material: the opacity slider with its label and
 * value, and the material list.
 */
public abstract class CutoutFragmentWatermarkMaterialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView opacityProgressTv;

  @NonNull
  public final ProgressSliderView opacitySlider;

  @NonNull
  public final AppCompatTextView opacityTv;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Parameters arrive in alphabetical order of field name, so the subclass must pass each mapped
   * view at the matching position.
   */
  protected CutoutFragmentWatermarkMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView opacityProgressTv, ProgressSliderView opacitySlider, AppCompatTextView opacityTv,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.opacityProgressTv = opacityProgressTv;
    this.opacitySlider = opacitySlider;
    this.opacityTv = opacityTv;
    this.recycler = recycler;
  }

  @NonNull
  public static CutoutFragmentWatermarkMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params to the new tree.
    return ViewDataBinding.<CutoutFragmentWatermarkMaterialBinding>inflateInternal(inflater,
        R.layout.cutout_fragment_watermark_material, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CutoutFragmentWatermarkMaterialBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout, and the result is cast to
    // this type.
    return (CutoutFragmentWatermarkMaterialBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.cutout_fragment_watermark_material);
  }
}
