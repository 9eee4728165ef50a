/*
 * Typed holder for the feedback image cell's add area, picture and remove icon. Its one inflate
 * entry goes through the data binding library's default component and layout item_feedback_image.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class ItemFeedbackImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addImageRl;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView removeIv;

  /**
   * Called by a subclass after it has located the three views; the int is forwarded to the base
   * class as the observed field count.
   */
  protected ItemFeedbackImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addImageRl, AppCompatImageView image, AppCompatImageView removeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageRl = addImageRl;
    this.image = image;
    this.removeIv = removeIv;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic result is inferred as this type from the return statement.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
