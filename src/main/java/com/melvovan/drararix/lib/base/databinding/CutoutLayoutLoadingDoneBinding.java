/*
 * Holds typed references to the blur, shadow, loading and done views of the
 * cutout_layout_loading_done layout. The inflate overloads create a view tree from that layout,
 * and the bind overloads wrap an existing one. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, and a subclass constructor
 * supplies the found views to this class's constructor.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.lib.base.view.DoneAnimateView;
import com.melvovan.drararix.lib.base.view.DotLoadingView;
import com.melvovan.drararix.lib.base.view.ShadowLayout;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutLayoutLoadingDoneBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final DoneAnimateView doneView;

  @NonNull
  public final DotLoadingView loadingView;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Parameters are ordered blurView, doneView, loadingView, shadowLayout, and the subclass passes
   * its looked-up views in exactly that order.
   */
  public CutoutLayoutLoadingDoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurView blurView, DoneAnimateView doneView, DotLoadingView loadingView,
      ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.doneView = doneView;
    this.loadingView = loadingView;
    this.shadowLayout = shadowLayout;
  }

  @NonNull
  public static CutoutLayoutLoadingDoneBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutLayoutLoadingDoneBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutLayoutLoadingDoneBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<CutoutLayoutLoadingDoneBinding>inflateInternal(inflater, R.layout.cutout_layout_loading_done, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutLayoutLoadingDoneBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<CutoutLayoutLoadingDoneBinding>inflateInternal(inflater, R.layout.cutout_layout_loading_done, null, false, component);
  }

  public static CutoutLayoutLoadingDoneBinding bind(@NonNull final View view) {
    // Delegates with the default component, which is null unless one has been installed through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutLayoutLoadingDoneBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast relies on the view having come from cutout_layout_loading_done.
    return (CutoutLayoutLoadingDoneBinding)bind(component, view, R.layout.cutout_layout_loading_done);
  }
}
