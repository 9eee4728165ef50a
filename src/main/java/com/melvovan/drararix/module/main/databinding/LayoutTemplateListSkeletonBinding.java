/*
 * Holds the two RecyclerViews of layout_template_list_skeleton, categoryRecycler and
 * skeletonRecycler, for whichever subclass the data binding library pairs with that layout.
 * inflate creates the tree through DataBindingUtil's default component.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.main.R;

/** Generated-code gap: the abstract binding of layout_template_list_skeleton. */
public abstract class LayoutTemplateListSkeletonBinding extends ViewDataBinding {
  public final RecyclerView categoryRecycler;

  public final RecyclerView skeletonRecycler;

  protected LayoutTemplateListSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryRecycler, RecyclerView skeletonRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecycler = categoryRecycler;
    this.skeletonRecycler = skeletonRecycler;
  }

  public static LayoutTemplateListSkeletonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The explicit type argument lets inflateInternal's generic result be returned without a cast.
    // With attachToRoot true, the tree is added to root.
    return ViewDataBinding.<LayoutTemplateListSkeletonBinding>inflateInternal(inflater, R.layout.layout_template_list_skeleton, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
