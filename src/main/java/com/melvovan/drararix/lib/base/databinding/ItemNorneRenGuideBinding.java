/*
 * Holds the views of one guide item from the item_photo_repair_guide layout: two text views and
 * two images, each found under the root by id. The inflate factory builds the tree, adds it to the
 * parent only when asked, and passes the root and its four children to the private constructor, so
 * every field is set once and never changes afterwards.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.drararix.lib.base.R;

public final class ItemNorneRenGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatImageView photo1;

  @NonNull
  public final AppCompatImageView photo2;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemNorneRenGuideBinding(View rootView, AppCompatTextView descTv, AppCompatImageView photo1,
      AppCompatImageView photo2, AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorneRenGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent still supplies layout params to the root; the addView
    // on the next line is what actually attaches it.
    View root = inflater.inflate(R.layout.item_photo_repair_guide, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemNorneRenGuideBinding(root, root.findViewById(R.id.descTv),
        root.findViewById(R.id.photo1), root.findViewById(R.id.photo2), root.findViewById(R.id.titleTv));
  }
}
