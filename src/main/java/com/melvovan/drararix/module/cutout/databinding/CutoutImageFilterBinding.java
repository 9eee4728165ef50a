/*
 * Declares the view holder for the cutout_image_filter layout. It keeps final references to the
 * close and confirm icons, the sheet layout, the filter list, the OpenGL texture view and two
 * sliders, plus one bindable click listener. The static inflate and bind methods pass that layout
 * id to ViewDataBinding, which creates CutoutImageFilterBindingImpl and feeds the located views
 * through this constructor. setClickListener is abstract; the subclass stores the listener in
 * mClickListener and applies it to the close and confirm icons on the next rebind.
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

public abstract class CutoutImageFilterBinding extends ViewDataBinding {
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
   * Written only through setClickListener. getClickListener reads it back even before any rebind
   * has applied it to the views.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each view argument arrives already cast to its type, so a mismatched view type fails at the
   * caller's cast, not here.
   */
  public CutoutImageFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes to inflateInternal unchanged; the overload without it supplies
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static CutoutImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutImageFilterBinding>inflateInternal(inflater, R.layout.cutout_image_filter, root, attachToRoot, component);
  }

  @NonNull
  public static CutoutImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root element's layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<CutoutImageFilterBinding>inflateInternal(inflater, R.layout.cutout_image_filter, null, false, component);
  }

  public static CutoutImageFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutImageFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from cutout_image_filter; the cast assumes the returned
    // binding is of this layout's type.
    return (CutoutImageFilterBinding)bind(component, view, R.layout.cutout_image_filter);
  }
}
