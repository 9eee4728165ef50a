/*
 * Builds the dialog_ai_material_confirm binding from an inflated root. mapBindings walks the tree
 * once and fills a six-slot array: slot 0 holds the root and slots 1 to 5 hold the views whose ids
 * are listed in sViewsWithIds. The private constructor casts those slots into the parent's fields.
 * The layout has no variables or expressions, so the binding methods do nothing.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.melvovan.drararix.lib.base.R;

import eightbitlab.com.blurview.BlurView;

public class DialogAiMaterialConfirmBindingImpl extends DialogAiMaterialConfirmBinding {
  /**
   * Maps each view id to its slot in the array from mapBindings; the numbers must agree with the
   * casts in the private constructor, e.g. R.id.contentTv goes to slot 3, which is cast to
   * AppCompatTextView for contentTv.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.blurView, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.contentTv, 3);
    sViewsWithIds.put(R.id.verticalCancelBtn, 4);
    sViewsWithIds.put(R.id.verticalConfirmBtn, 5);
  }

  public DialogAiMaterialConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DialogAiMaterialConfirmBindingImpl(DataBindingComponent component, View root, Object[] b) {
    super(component, root, 0, (BlurView) b[1], (LinearLayoutCompat) b[2], (AppCompatTextView) b[3],
        (AppCompatTextView) b[4], (AppCompatTextView) b[5]);
    ((View) b[0]).setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: no dirty flags are kept and executeBindings has nothing to apply.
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
