/*
 * Concrete binding for the resize item layout. mapBindings fills a two-slot array: the FrameLayout
 * root in slot 0 and the resize view, found by id, in slot 1. Like the other variable-free
 * bindings here, its dirty flag only records that a pass is pending, and executeBindings clears it
 * without updating any view.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CutoutPritaRenItemBindingImpl extends CutoutPritaRenItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root FrameLayout takes slot 0, so pritaRenView gets slot 1. The array size of 2
    // passed to mapBindings must match.
    sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.pritaRenView, 1);
  }
  /**
   * Root FrameLayout from slot 0; the parent class has no field for it, so this binding holds it.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public CutoutPritaRenItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CutoutPritaRenItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[1] is the resize view, matching the id registered in the static block.
    super(bindingComponent, root, 0
        , (com.melvovan.drararix.module.cutout.view.BatchModifySizeView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's XML tag used for mapping; setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single flag 0x1 for a full pass; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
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
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock keeps a rebind requested meanwhile from being
    // lost; nothing is bound, so the method ends here.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
