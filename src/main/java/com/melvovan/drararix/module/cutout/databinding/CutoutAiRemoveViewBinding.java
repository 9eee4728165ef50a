/*
 * Holds direct references to the compareIv image view and the FixImageView of the
 * cutout_ai_remove_view layout, and produces an instance either by inflating that layout or by
 * attaching to a view already inflated from it. Every public factory funnels into one of the
 * deprecated overloads, which pass the layout id to ViewDataBinding; the shorter ones fill in
 * DataBindingUtil's default binding component. The concrete subclass finds the views and hands
 * them to the constructor, so this class only stores them.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.FixImageView;

public abstract class CutoutAiRemoveViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView compareIv;

  @NonNull
  public final FixImageView fixImageView;

  /**
   * The caller must pass the views in this order, compareIv before fixImageView; they are stored
   * as given and never reassigned.
   */
  public CutoutAiRemoveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView compareIv, FixImageView fixImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compareIv = compareIv;
    this.fixImageView = fixImageView;
  }

  @NonNull
  public static CutoutAiRemoveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutAiRemoveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutAiRemoveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_ai_remove_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CutoutAiRemoveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_ai_remove_view, null, false, bindingComponent);
  }

  public static CutoutAiRemoveViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutAiRemoveViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view comes from cutout_ai_remove_view.
    return (CutoutAiRemoveViewBinding)bind(bindingComponent, view, R.layout.cutout_ai_remove_view);
  }
}
