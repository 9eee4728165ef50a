/*
 * View binding for an update dialog layout. A static table assigns six view ids to slots, and
 * mapBindings fills a seven-slot array in which slot 0 is the root ConstraintLayout. The private
 * constructor casts each slot to its view type and passes the views to the superclass. No
 * variables or observed fields are bound, so the dirty flag only records whether a rebind is
 * pending, and executeBindings simply clears it.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public class DialogUpdateBindingImpl extends DialogUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each slot number here is an index into the bindings array that the private constructor
    // casts, so changing a slot means changing the matching cast.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.updateIcon, 1);
    sViewsWithIds.put(R.id.closeIv, 2);
    sViewsWithIds.put(R.id.titleTv, 3);
    sViewsWithIds.put(R.id.versionTv, 4);
    sViewsWithIds.put(R.id.recycler, 5);
    sViewsWithIds.put(R.id.updateBtn, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 7 covers the root view at slot 0 plus the six id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.melvovan.drararix.lib.common.view.MaxHeightRecyclerView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single set bit is enough to mark the binding dirty, so hasPendingBindings returns true
        // until executeBindings resets the flags to zero.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The value is ignored and every variable id is reported as accepted.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields exist, so every change notification is reported as unhandled.
        return false;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
