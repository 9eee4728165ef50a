/*
 * Abstract binding for the GL surface layout, holding one non-null GPUImageGLSurfaceView
 * reference. The inflate overloads route to ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads route to ViewDataBinding.bind.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.libnative.beauty.view.GPUImageGLSurfaceView;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutGlsurfaceviewBinding extends ViewDataBinding {
  @NonNull
  public final GPUImageGLSurfaceView glSurfaceView;

  /**
   * The single view argument is stored as-is, and the implementation passes it from the bindings
   * array.
   */
  public CutoutGlsurfaceviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GPUImageGLSurfaceView glSurfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glSurfaceView = glSurfaceView;
  }

  @NonNull
  public static CutoutGlsurfaceviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component configured in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutGlsurfaceviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutGlsurfaceviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<CutoutGlsurfaceviewBinding>inflateInternal(inflater, R.layout.cutout_glsurfaceview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutGlsurfaceviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null parent with attachToRoot false.
    return ViewDataBinding.<CutoutGlsurfaceviewBinding>inflateInternal(inflater, R.layout.cutout_glsurfaceview, null, false, component);
  }

  public static CutoutGlsurfaceviewBinding bind(@NonNull View view) {
    // Binds an existing tree whose root came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutGlsurfaceviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (CutoutGlsurfaceviewBinding)bind(component, view, R.layout.cutout_glsurfaceview);
  }
}
