/*
 * Concrete binding for the batch quit dialog layout: it finds the six views once through the
 * library's mapBindings and hands them to the parent's final fields. The layout has no variables
 * or expressions, so the dirty flags only record that a pass is pending. invalidateAll sets the
 * single flag, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CutoutBatchQuitDialogBindingImpl extends CutoutBatchQuitDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // start at 1 and mapBindings is sized 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.contentLayout, 1);
    sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.contentTv, 2);
    sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.guideline, 3);
    sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.cancelBtn, 4);
    sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.confirmBtn, 5);
  }

  public CutoutBatchQuitDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and returns an array indexed by the slots registered
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CutoutBatchQuitDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (eightbitlab.com.blurview.BlurView) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
    // Clears the plain tag the root carried from the XML for slot lookup; setRootTag then stores
    // this binding on the root.
    this.blurView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and marks a full pass as pending.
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
    // Reading and clearing under the lock means a rebind requested during this call sets fresh
    // flags instead of being lost; with no expressions, nothing follows.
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
