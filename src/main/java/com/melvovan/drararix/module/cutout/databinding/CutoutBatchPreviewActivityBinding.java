/*
 * Abstract typed binding for the cutout batch preview layout. It exposes a title layout, back and
 * delete image views, a status view, a plain View and a LorroVexView as final fields fixed at
 * construction. The static bind and inflate overloads resolve through ViewDataBinding with the
 * layout id, using the default component when none is supplied. The layout's one binding variable
 * is a click listener. The field holds it, the getter reads it, and the concrete subclass decides
 * how setting it is applied.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

public abstract class CutoutBatchPreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final View blankView;

  @NonNull
  public final LorroVexView cutoutView;

  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final StatusView statusBar;

  @NonNull
  public final ConstraintLayout titleLayout;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The subclass passes the view arguments already cast. _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  public CutoutBatchPreviewActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, View blankView, LorroVexView cutoutView,
      AppCompatImageView deleteIv, StatusView statusBar, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.blankView = blankView;
    this.cutoutView = cutoutView;
    this.deleteIv = deleteIv;
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
  }

  public static CutoutBatchPreviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutBatchPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutBatchPreviewActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves an existing view of cutout_batch_preview_activity to its binding through the given
    // component.
    return (CutoutBatchPreviewActivityBinding)bind(component, view, R.layout.cutout_batch_preview_activity);
  }

  @Deprecated
  @NonNull
  public static CutoutBatchPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate: the tree is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CutoutBatchPreviewActivityBinding>inflateInternal(inflater, R.layout.cutout_batch_preview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CutoutBatchPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutBatchPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<CutoutBatchPreviewActivityBinding>inflateInternal(inflater, R.layout.cutout_batch_preview_activity, null, false, component);
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract, so the concrete binding decides how the listener is stored and applied.
   * getClickListener sees the listener only once mClickListener has been updated.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
