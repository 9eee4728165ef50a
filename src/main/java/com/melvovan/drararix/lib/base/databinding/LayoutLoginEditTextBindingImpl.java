/*
 * Concrete binding for layout_login_edit_text that resolves seven views from the inflated tree and
 * tracks a pending-rebind flag. The public constructor calls mapBindings with a seven-slot array.
 * The private constructor casts slots 1 to 6 into the parent's fields and keeps slot 0, the root
 * LinearLayout, for itself. Then invalidateAll marks the binding dirty and calls requestRebind. No
 * data is bound, so executeBindings just resets the flag.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.lib.common.view.CheckableImageView;

public class LayoutLoginEditTextBindingImpl extends LayoutLoginEditTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The numbers are indices into the bindings array. For example, getCodeTv sits in slot 4 but
    // is passed as the parent's second constructor argument, because the parent takes views in its
    // own order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.inputEdit, 2);
    sViewsWithIds.put(R.id.textVisibilityIv, 3);
    sViewsWithIds.put(R.id.getCodeTv, 4);
    sViewsWithIds.put(R.id.timeCounterTv, 5);
    sViewsWithIds.put(R.id.tipsTv, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public LayoutLoginEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven is the six ids above plus the root in slot 0; any smaller count would leave no slot
    // for tipsTv.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutLoginEditTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatEditText) bindings[2]
        , (CheckableImageView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
