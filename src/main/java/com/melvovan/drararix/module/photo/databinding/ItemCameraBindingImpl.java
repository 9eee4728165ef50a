/*
 * Binds item_camera, which has no mapped views or variables, so every binding hook is empty or
 * answers false.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemCameraBindingImpl extends ItemCameraBinding {
  public ItemCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
    // mapBindings with one slot returns just the root, whose layout tag is cleared above; the
    // array is then dropped, and setRootTag stores this binding on root. No rebind is requested,
    // and none would apply anything.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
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
