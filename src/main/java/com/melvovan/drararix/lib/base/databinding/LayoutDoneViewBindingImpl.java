/*
 * Concrete binding for layout_done_view that pulls its views out of an inflated tree and keeps a
 * dirty flag for the data binding scheduler. mapBindings fills a three-slot array: slot 0 is the
 * root ShadowLayout, and slots 1 and 2 are the blur view and the done view. The private
 * constructor casts those slots and hands them to the parent. The layout binds no expressions, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.lib.base.view.DoneAnimateView;
import com.melvovan.drararix.lib.base.view.ShadowLayout;

import eightbitlab.com.blurview.BlurView;

public class LayoutDoneViewBindingImpl extends LayoutDoneViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blurView, 1);
    sViewsWithIds.put(R.id.doneView, 2);
  }
  /**
   * The root ShadowLayout is kept here because the parent class has no field for it.
   */
  @NonNull
  private final ShadowLayout mboundView0;

  private long mDirtyFlags = -1;

  public LayoutDoneViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutDoneViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (BlurView) bindings[1]
        , (DoneAnimateView) bindings[2]
        );
    this.mboundView0 = (ShadowLayout) bindings[0];
    // Clearing the tag removes the layout marker that mapBindings used to find the root, before
    // setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
