/*
 * Inflates the model row layout and resolves its five child views by id into final fields,
 * returning them with the root in one holder; there is no binding state beyond these references.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.drararix.module.main.R;

/** Row of the input sheet's model list (layout item_designer_model): name, two descriptions and the point cost. */
public final class ItemDesignerModelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView batchModeTv;

  @NonNull
  public final AppCompatTextView consumePointsTv;

  @NonNull
  public final AppCompatImageView diamondIv;

  @NonNull
  public final AppCompatTextView modelDescTv;

  @NonNull
  public final AppCompatTextView modelTv;

  /**
   * Parameters arrive in alphabetical field order, matching the lookup order in inflate.
   */
  private ItemDesignerModelBinding(View rootView, AppCompatTextView batchModeTv,
      AppCompatTextView consumePointsTv, AppCompatImageView diamondIv, AppCompatTextView modelDescTv,
      AppCompatTextView modelTv) {
    this.rootView = rootView;
    this.batchModeTv = batchModeTv;
    this.consumePointsTv = consumePointsTv;
    this.diamondIv = diamondIv;
    this.modelDescTv = modelDescTv;
    this.modelTv = modelTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it returns the row itself, then attaches by hand;
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_designer_model, parent, false);
    if (attachToParent) parent.addView(root);
    // Each id must exist in item_designer_model, or the matching field is null despite its
    // annotation.
    return new ItemDesignerModelBinding(root, root.findViewById(R.id.batchModeTv),
        root.findViewById(R.id.consumePointsTv), root.findViewById(R.id.diamondIv),
        root.findViewById(R.id.modelDescTv), root.findViewById(R.id.modelTv));
  }
}
