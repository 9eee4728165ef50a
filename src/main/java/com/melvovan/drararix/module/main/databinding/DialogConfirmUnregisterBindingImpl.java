/*
 * Fills the DialogConfirmUnregisterBinding fields from the inflated layout and otherwise does no
 * binding work. The constructor maps five views, with the root in slot 0 and four children found
 * by id, then marks the binding dirty. executeBindings only clears that flag, because the binding
 * holds no variables and watches no fields.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R$id;

@SuppressWarnings("unused")
public class DialogConfirmUnregisterBindingImpl extends DialogConfirmUnregisterBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    // The four child views are found by id; only the root in slot 0 is outside this map.
    sViewsWithIds.put(R$id.contentTv, 1);
    sViewsWithIds.put(R$id.guideline, 2);
    sViewsWithIds.put(R$id.cancelBtn, 3);
    sViewsWithIds.put(R$id.confirmBtn, 4);
  }
  
  @NonNull
  private final ConstraintLayout mboundView0;
  
  /**
   * -1 keeps hasPendingBindings true before the first pass; invalidateAll then sets 0x1 and
   * executeBindings resets the flags to 0.
   */
  private long mDirtyFlags = -1L;
  
  public DialogConfirmUnregisterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root plus four children.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogConfirmUnregisterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order of the casts follows the superclass parameters, not the slots; for example,
    // bindings[3] is cancelBtn and bindings[4] is confirmBtn.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (Guideline) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Only the root's tag is cleared; the views found by id keep theirs.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a pass that does nothing except clear it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Returns true for any id without storing the value.
      return true;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass; it is what turns hasPendingBindings false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
