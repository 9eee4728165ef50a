/*
 * Concrete binding for item_feedback_image that maps its three child views by id into slots 1 to
 * 3, passes them up and marks the root bound. It keeps no dirty state: invalidateAll only
 * schedules a rebind, hasPendingBindings always reports false, setVariable rejects every variable
 * and executeBindings does nothing.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public class ItemFeedbackImageBindingImpl extends ItemFeedbackImageBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addImageRl, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.removeIv, 3);
  }

  public ItemFeedbackImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root at index 0 plus the three mapped ids; null means no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemFeedbackImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    // Records this binding on the root view so the library can find the binding from the view
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports false whatever invalidateAll did, since there are no flags to check.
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
