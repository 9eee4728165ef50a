/*
 * Wraps the item_category layout, whose root view is itself the chip; inflate builds the view,
 * adds it to the parent only when asked, and returns a binding whose field and root are that same
 * chip.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.melvovan.drararix.lib.base.R;

/** Generated-code gap: the binding of item_category, one chip. */
public final class ItemCategoryBinding implements ViewBinding {
  public final Chip chip;

  private ItemCategoryBinding(Chip chip) {
    this.chip = chip;
  }

  @Override
  public View getRoot() {
    return chip;
  }

  public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) parent.addView(root);
    // findViewById checks the view's own id first, so when the root carries R.id.chip this returns
    // the root itself.
    return new ItemCategoryBinding(root.findViewById(R.id.chip));
  }
}
