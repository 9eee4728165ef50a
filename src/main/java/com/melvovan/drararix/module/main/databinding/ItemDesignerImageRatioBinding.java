/*
 * Inflates the ratio cell layout and looks up its two child views once, handing them back with the
 * root in an immutable holder.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.drararix.lib.base.view.AspectRatioView;
import com.melvovan.drararix.module.main.R;

/** Cell of the input sheet's ratio list (layout item_designer_image_ratio): the ratio's outline and its label. */
public final class ItemDesignerImageRatioBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioView ratioView;

  @NonNull
  public final AppCompatTextView ratioTv;

  private ItemDesignerImageRatioBinding(View rootView, AspectRatioView ratioView,
      AppCompatTextView ratioTv) {
    this.rootView = rootView;
    this.ratioView = ratioView;
    this.ratioTv = ratioTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignerImageRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the cell's own root is returned; it is then added by
    // hand when asked, which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_designer_image_ratio, parent, false);
    if (attachToParent) parent.addView(root);
    // Lookups are not checked here; both ids must exist in the layout for the fields to hold
    // views.
    return new ItemDesignerImageRatioBinding(root, root.findViewById(R.id.ratioView),
        root.findViewById(R.id.ratioTv));
  }
}
