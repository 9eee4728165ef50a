/*
 * Fills ItemReportBinding's fields from an inflated item_report tree. The layout declares no
 * variables or expressions, so after construction every binding hook either does nothing or
 * answers false.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public class ItemReportBindingImpl extends ItemReportBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The view with id reportText goes to slot 1 of the array that mapBindings returns. Slot 0
    // holds the root, which is why the count passed below is 2.
    sViewsWithIds.put(R.id.reportText, 1);
  }

  public ItemReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
        );
    // Clears the layout tag that the library used to find the root during mapping. setRootTag then
    // stores this binding on root, so DataBindingUtil.getBinding can return it.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
