/*
 * Concrete binding for the template item: one pass over the root fills a three-slot array, the two
 * id views go to the parent and the root is kept in a private field. A single dirty flag tracks
 * pending work, and rebinding only clears it because the layout binds no data.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.AiTemplateView;

public class CutoutItemAiRaldeRaTemplateBindingImpl extends CutoutItemAiRaldeRaTemplateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is taken by the root, so templateIv gets slot 1 and checkedIv slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.templateIv, 1);
    sViewsWithIds.put(R.id.checkedIv, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Every bit is set at first; invalidateAll in the constructor narrows it to 1, and
   * executeBindings makes it 0.
   */
  private long mDirtyFlags = -1L;

  public CutoutItemAiRaldeRaTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 is the array length: for example [root ConstraintLayout, templateIv, checkedIv].
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CutoutItemAiRaldeRaTemplateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // checkedIv comes first in the parent's signature but lives in slot 2, while templateIv is in
    // slot 1.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AiTemplateView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Removes the inflation tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Leaves the actual work to a later executeBindings scheduled by the library.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, including the initial 1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores the id and value and always returns true.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false: with no observed fields, no change can mark the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
