/*
 * Holds typed references to seven views of the cutout_activity_batch_modify_size layout, among
 * them the batch RecyclerView and the sizeContainer FrameLayout, along with one bindable click
 * listener. Inflation and binding go through the static factories, which hand the layout id to
 * ViewDataBinding. ViewDataBinding builds the concrete binding, whose constructor passes the
 * located views up here. The listener reaches the views only through the abstract
 * setClickListener, whose implementation records it in mClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutActivityBatchModifySizeBinding extends ViewDataBinding {
  @NonNull
  public final ClipTopLinearLayout actionLayout;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView batchRecycler;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final FrameLayout sizeContainer;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Null until setClickListener runs; getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views are stored in parameter order. rootView and titleLayout are both ConstraintLayouts, and
   * backIv and saveIv are both AppCompatImageViews, so swapping either pair would compile yet bind
   * the wrong view.
   */
  public CutoutActivityBatchModifySizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClipTopLinearLayout actionLayout, AppCompatImageView backIv,
      RecyclerView batchRecycler, ConstraintLayout rootView, AppCompatImageView saveIv,
      FrameLayout sizeContainer, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.backIv = backIv;
    this.batchRecycler = batchRecycler;
    this.rootView = rootView;
    this.saveIv = saveIv;
    this.sizeContainer = sizeContainer;
    this.titleLayout = titleLayout;
  }

  /**
   * Must write mClickListener, which getClickListener reads, and schedule a rebind so the views
   * receive the listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityBatchModifySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutActivityBatchModifySizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityBatchModifySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads resolve here with the modify size layout id.
    return ViewDataBinding.<CutoutActivityBatchModifySizeBinding>inflateInternal(inflater, R.layout.cutout_activity_batch_modify_size, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutActivityBatchModifySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, matching the single-argument overload.
    return ViewDataBinding.<CutoutActivityBatchModifySizeBinding>inflateInternal(inflater, R.layout.cutout_activity_batch_modify_size, null, false, component);
  }

  public static CutoutActivityBatchModifySizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityBatchModifySizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from the modify size layout for this cast to hold.
    return (CutoutActivityBatchModifySizeBinding)bind(component, view, R.layout.cutout_activity_batch_modify_size);
  }
}
