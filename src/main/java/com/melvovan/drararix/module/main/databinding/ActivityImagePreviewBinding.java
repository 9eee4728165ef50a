/*
 * Declares the image-preview screen's close button and image pager, and holds a click listener for
 * the subclass to store and apply. inflate builds the activity_image_preview layout with no
 * parent, through DataBindingUtil's default component.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.module.main.R;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIv, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.viewPager = viewPager;
  }

  /**
   * Set only through setClickListener. getClickListener returns whatever that call last stored,
   * and null before any call.
   */
  @Nullable
  protected View.OnClickListener mClickListener;

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Each implementation decides which views receive the listener; the base class only keeps the
   * field.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_preview, null, false, DataBindingUtil.getDefaultComponent());
  }
}
