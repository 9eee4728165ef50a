/*
 * Wraps a view binding for cutout_item_ai_background_scenes. inflate builds the view tree, and the
 * private constructor looks up the template view, the check image and the style text once, so
 * callers read fields instead of searching again.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.AiTemplateView;

/** Generated-code gap: the binding of cutout_item_ai_background_scenes, one background style. */
public final class CutoutItemTaltaLixScenesBinding implements ViewBinding {
  private final View root;

  public final AiTemplateView templateView;

  public final AppCompatImageView checkedIv;

  public final AppCompatTextView paintingStyleTv;

  private CutoutItemTaltaLixScenesBinding(View root) {
    this.root = root;
    // No check is made that the ids exist, so a missing one leaves its field null.
    this.templateView = root.findViewById(R.id.templateView);
    this.checkedIv = root.findViewById(R.id.checkedIv);
    this.paintingStyleTv = root.findViewById(R.id.paintingStyleTv);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static CutoutItemTaltaLixScenesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. The view is then added
    // by hand, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.cutout_item_ai_background_scenes, parent, false);
    if (attachToParent) parent.addView(root);
    return new CutoutItemTaltaLixScenesBinding(root);
  }
}
