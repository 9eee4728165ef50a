/*
 * Base class of the data binding for cutout_enhance_image_adjust. It holds seven view fields,
 * which a subclass fills through the constructor, and one bindable click listener, whose setter
 * the subclass implements. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id, so the binding class built for that layout is what
 * comes back. Overloads that take no component pass DataBindingUtil's default component.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.libopengl.OpenGLTextureView;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.CustomSliderView;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

/**
 * Holds a non-null reference to each view of cutout_enhance_image_adjust, including the OpenGL texture
 * view and both slider views.
 */
public abstract class CutoutEnhanceImageAdjustBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatImageView confirmIv;

  @NonNull
  public final ClipTopLinearLayout cutoutMenuSheetLayout;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final OpenGLTextureView glSurfaceView;

  @NonNull
  public final ProgressSliderView progressSliderView;

  @NonNull
  public final CustomSliderView sliderView;

  /**
   * Written only through the subclass's setClickListener. getClickListener returns the last value
   * set, which is null before any call.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the Impl passes 0
   * because it observes none.
   */
  public CutoutEnhanceImageAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIv, AppCompatImageView confirmIv,
      ClipTopLinearLayout cutoutMenuSheetLayout, RecyclerView filterRecycler,
      OpenGLTextureView glSurfaceView, ProgressSliderView progressSliderView,
      CustomSliderView sliderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.confirmIv = confirmIv;
    this.cutoutMenuSheetLayout = cutoutMenuSheetLayout;
    this.filterRecycler = filterRecycler;
    this.glSurfaceView = glSurfaceView;
    this.progressSliderView = progressSliderView;
    this.sliderView = sliderView;
  }

  /**
   * Implementations must store the listener in mClickListener and schedule a rebind, so the views
   * pick it up on the next executeBindings.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutEnhanceImageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutEnhanceImageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutEnhanceImageAdjustBinding>inflateInternal(inflater, R.layout.cutout_enhance_image_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static CutoutEnhanceImageAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the overload below passes a null root and attachToRoot false, so the
    // caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutEnhanceImageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutEnhanceImageAdjustBinding>inflateInternal(inflater, R.layout.cutout_enhance_image_adjust, null, false, component);
  }

  /**
   * The view must be the root inflated from cutout_enhance_image_adjust.
   */
  public static CutoutEnhanceImageAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutEnhanceImageAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching, so the result is the binding generated for this
    // layout.
    return (CutoutEnhanceImageAdjustBinding)bind(component, view, R.layout.cutout_enhance_image_adjust);
  }
}
