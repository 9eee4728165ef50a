/*
 * Implements the password reset binding by resolving views from the root into an array and casting
 * them into the base fields. A dirty mask guarded by the instance lock tracks whether the click
 * listener must be reapplied. setClickListener and invalidateAll set bits and request a rebind.
 * executeBindings snapshots and clears the mask and, when either known bit is set, attaches the
 * listener to the back image only.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.R;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slots 2 to 6 come from these ids. Slots 0 and 1, the root ConstraintLayout and backImage,
    // are located by tag.
    sViewsWithIds.put(R.id.loginText, 2);
    sViewsWithIds.put(R.id.emailEdit, 3);
    sViewsWithIds.put(R.id.codeEdit, 4);
    sViewsWithIds.put(R.id.passwordEdit, 5);
    sViewsWithIds.put(R.id.progressBtn, 6);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, so codeEdit takes slot 4 before emailEdit's
    // slot 3. A slot holding a view of another type fails its cast with ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.melvovan.drararix.view.LoginEditTextView) bindings[4]
        , (com.melvovan.drararix.view.LoginEditTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.melvovan.drararix.view.LoginEditTextView) bindings[5]
        , (com.melvovan.drararix.view.progress.MaterialProgressButton) bindings[6]
        );
    this.backImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (3 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // Worked case: just after construction the mask is 0x2, and 0x2 & 0x3 is nonzero, so the
    // listener is applied even if it is still null. If no setter has run since the last pass, the
    // mask is 0 and no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      this.backImage.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
