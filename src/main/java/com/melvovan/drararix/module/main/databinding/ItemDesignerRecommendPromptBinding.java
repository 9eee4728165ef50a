/*
 * Inflates the recommended-prompt layout and keeps its root and single Chip, found by id, in one
 * holder.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.melvovan.drararix.module.main.R;

/** Chip of the input sheet's recommended prompts (layout item_designer_recommend_prompt). */
public final class ItemDesignerRecommendPromptBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chip chip;

  /**
   * Private: instances come only from inflate.
   */
  private ItemDesignerRecommendPromptBinding(View rootView, Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignerRecommendPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root; adding it afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_designer_recommend_prompt, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemDesignerRecommendPromptBinding(root, root.findViewById(R.id.chip));
  }
}
