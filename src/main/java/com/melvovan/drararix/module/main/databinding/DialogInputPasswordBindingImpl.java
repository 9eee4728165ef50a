/*
 * Fills the DialogInputPasswordBinding fields from the inflated layout and does no further
 * binding. The constructor maps seven views, with the root in slot 0 and six children found by id,
 * then marks the binding dirty. executeBindings only clears that flag, since nothing is bound or
 * observed.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R$id;

@SuppressWarnings("unused")
public class DialogInputPasswordBindingImpl extends DialogInputPasswordBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    // The ids password_edit and password_error_tv map to slots 2 and 3, which become the
    // passwordEdit and passwordErrorTv fields.
    sViewsWithIds.put(R$id.passwordTipsText, 1);
    sViewsWithIds.put(R$id.password_edit, 2);
    sViewsWithIds.put(R$id.password_error_tv, 3);
    sViewsWithIds.put(R$id.guideline, 4);
    sViewsWithIds.put(R$id.cancelBtn, 5);
    sViewsWithIds.put(R$id.confirmBtn, 6);
  }
  
  @NonNull
  private final ConstraintLayout mboundView0;
  
  /**
   * -1 keeps hasPendingBindings true until the first pass; invalidateAll sets 0x1 and
   * executeBindings resets the flags to 0.
   */
  private long mDirtyFlags = -1L;
  
  public DialogInputPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus six children.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogInputPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order; for example, bindings[5] is cancelBtn and
    // bindings[1] is passwordTipsText.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[6]
        , (Guideline) bindings[4]
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Only the root's tag is cleared; the children found by id keep theirs.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // Returns true for every id and discards the value.
      return true;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass, so hasPendingBindings becomes false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
