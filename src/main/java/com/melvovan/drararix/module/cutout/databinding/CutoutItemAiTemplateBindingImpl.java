/*
 * Concrete binding for the named template item: one tree walk fills a four-slot array, three
 * entries go to the parent's typed fields and the root is kept privately. There are no variables
 * or expressions, so the dirty flag is the only state, and executeBindings just clears it.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.AiTemplateView;

public class CutoutItemAiTemplateBindingImpl extends CutoutItemAiTemplateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, so templateIv, checkedIv and templateNameTv take slots 1, 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.templateIv, 1);
    sViewsWithIds.put(R.id.checkedIv, 2);
    sViewsWithIds.put(R.id.templateNameTv, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Set to all ones at first; the constructor lowers it to 1 and executeBindings to 0.
   */
  private long mDirtyFlags = -1L;

  public CutoutItemAiTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings with 4 gives, for example, [root ConstraintLayout, templateIv, checkedIv,
    // templateNameTv].
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CutoutItemAiTemplateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's order is checkedIv, templateIv, templateNameTv, which is slots 2, 1 and 3 here.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AiTemplateView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the inflation tag; setRootTag then stores this binding on the root so it can be looked
    // up later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a later executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id or value is accepted and discarded.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The only work is clearing the flag, so a bind changes no view state.
        mDirtyFlags = 0;
    }
  }
}
