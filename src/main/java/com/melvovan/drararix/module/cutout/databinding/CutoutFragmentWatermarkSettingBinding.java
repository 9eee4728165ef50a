/*
 * Abstract binding for the watermark setting layout, exposing sixteen non-null view references.
 * These are four label/slider/progress-text groups for size, spacing, rotation and interleaving,
 * plus a shadow label, a tile switch, a tile config scroll container and a bottom spacer view.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload ends in ViewDataBinding.bind. The concrete subclass therefore comes from the data
 * binding library rather than from a direct constructor call.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.view.SwitchButton;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutFragmentWatermarkSettingBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBlank;

  @NonNull
  public final AppCompatTextView shadowTv;

  @NonNull
  public final NestedScrollView tileConfigLayout;

  @NonNull
  public final SwitchButton tileSwitchBtn;

  @NonNull
  public final AppCompatTextView watermarkInterleavingProgressTv;

  @NonNull
  public final ProgressSliderView watermarkInterleavingSlider;

  @NonNull
  public final AppCompatTextView watermarkInterleavingTv;

  @NonNull
  public final AppCompatTextView watermarkRotateProgressTv;

  @NonNull
  public final ProgressSliderView watermarkRotateSlider;

  @NonNull
  public final AppCompatTextView watermarkRotateTv;

  @NonNull
  public final AppCompatTextView watermarkSizeProgressTv;

  @NonNull
  public final ProgressSliderView watermarkSizeSlider;

  @NonNull
  public final AppCompatTextView watermarkSizeTv;

  @NonNull
  public final AppCompatTextView watermarkSpacingProgressTv;

  @NonNull
  public final ProgressSliderView watermarkSpacingSlider;

  @NonNull
  public final AppCompatTextView watermarkSpacingTv;

  /**
   * Views arrive in alphabetical order of field name, so a subclass must pass its casted views in
   * exactly this sequence or the fields receive the wrong views.
   */
  public CutoutFragmentWatermarkSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomBlank, AppCompatTextView shadowTv,
      NestedScrollView tileConfigLayout, SwitchButton tileSwitchBtn,
      AppCompatTextView watermarkInterleavingProgressTv,
      ProgressSliderView watermarkInterleavingSlider, AppCompatTextView watermarkInterleavingTv,
      AppCompatTextView watermarkRotateProgressTv, ProgressSliderView watermarkRotateSlider,
      AppCompatTextView watermarkRotateTv, AppCompatTextView watermarkSizeProgressTv,
      ProgressSliderView watermarkSizeSlider, AppCompatTextView watermarkSizeTv,
      AppCompatTextView watermarkSpacingProgressTv, ProgressSliderView watermarkSpacingSlider,
      AppCompatTextView watermarkSpacingTv) {
    // _localFieldCount sizes the base class's table of observed fields; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBlank = bottomBlank;
    this.shadowTv = shadowTv;
    this.tileConfigLayout = tileConfigLayout;
    this.tileSwitchBtn = tileSwitchBtn;
    this.watermarkInterleavingProgressTv = watermarkInterleavingProgressTv;
    this.watermarkInterleavingSlider = watermarkInterleavingSlider;
    this.watermarkInterleavingTv = watermarkInterleavingTv;
    this.watermarkRotateProgressTv = watermarkRotateProgressTv;
    this.watermarkRotateSlider = watermarkRotateSlider;
    this.watermarkRotateTv = watermarkRotateTv;
    this.watermarkSizeProgressTv = watermarkSizeProgressTv;
    this.watermarkSizeSlider = watermarkSizeSlider;
    this.watermarkSizeTv = watermarkSizeTv;
    this.watermarkSpacingProgressTv = watermarkSpacingProgressTv;
    this.watermarkSpacingSlider = watermarkSpacingSlider;
    this.watermarkSpacingTv = watermarkSpacingTv;
  }

  @NonNull
  public static CutoutFragmentWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which may be null when none was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutFragmentWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root params are not resolved against any
    // container; the caller must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutFragmentWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to that layout id,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<CutoutFragmentWatermarkSettingBinding>inflateInternal(inflater, R.layout.cutout_fragment_watermark_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutFragmentWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<CutoutFragmentWatermarkSettingBinding>inflateInternal(inflater, R.layout.cutout_fragment_watermark_setting, null, false, component);
  }

  public static CutoutFragmentWatermarkSettingBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutFragmentWatermarkSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the binding returned for this layout id being of this class; view must
    // be the root of that layout.
    return (CutoutFragmentWatermarkSettingBinding)bind(component, view, R.layout.cutout_fragment_watermark_setting);
  }
}
