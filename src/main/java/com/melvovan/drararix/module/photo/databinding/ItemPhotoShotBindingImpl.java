/*
 * Maps the inflated item_photo_shot tree into four slots, with the root at 0 and the three views
 * at the indices set in the id table, then hands the views to the base class. There are no
 * variables, so the binding hooks do nothing.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.melvovan.drararix.module.photo.R;

public class ItemPhotoShotBindingImpl extends ItemPhotoShotBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.nameTv, 2);
    // The count of 4 passed to mapBindings is one more than the highest index here. Adding a view
    // means raising that count and adding a matching cast in the private constructor.
    sViewsWithIds.put(R.id.countTv, 3);
  }

  public ItemPhotoShotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemPhotoShotBindingImpl(DataBindingComponent component, View root, Object[] b) {
    super(component, root, 0, (AppCompatImageView) b[1], (AppCompatTextView) b[2], (AppCompatTextView) b[3]);
    ((View) b[0]).setTag(null);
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
