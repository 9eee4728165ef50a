/*
 * Typed holder for the single preview image of layout item_image_perview, inflated through the
 * data binding library with its default component.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class ItemImagePerviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView previewImage;

  /**
   * A subclass passes the image view it found; the int is forwarded to the base class as the
   * observed field count.
   */
  protected ItemImagePerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
  }

  @NonNull
  public static ItemImagePerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root as it is inflated.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_perview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
