/*
 * Concrete binding for item_image_perview that finds the preview image by id, passes it up and
 * marks the root as bound. It stores no variables and no dirty flags, so invalidateAll only
 * schedules a rebind and executeBindings has nothing to apply.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public class ItemImagePerviewBindingImpl extends ItemImagePerviewBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.previewImage, 1);
  }

  public ItemImagePerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: index 0 is the root and index 1 is the preview image from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemImagePerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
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
    // Returning false tells a caller that no variable id is known to this layout.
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
