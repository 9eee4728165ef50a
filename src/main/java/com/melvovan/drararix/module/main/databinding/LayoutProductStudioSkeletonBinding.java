/*
 * Gives typed access to skeletonRecycler in the layout_product_studio_skeleton layout. A caller
 * either inflates a new tree or wraps an already inflated one with bind. Both paths go through
 * DataBindingUtil's default component and cast the library's result to this type.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.main.R;

public abstract class LayoutProductStudioSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView skeletonRecycler;

  public LayoutProductStudioSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView skeletonRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeletonRecycler = skeletonRecycler;
  }

  public static LayoutProductStudioSkeletonBinding bind(@NonNull View view) {
    return (LayoutProductStudioSkeletonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_product_studio_skeleton);
  }

  @NonNull
  public static LayoutProductStudioSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return (LayoutProductStudioSkeletonBinding)inflateInternal(inflater, R.layout.layout_product_studio_skeleton, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
