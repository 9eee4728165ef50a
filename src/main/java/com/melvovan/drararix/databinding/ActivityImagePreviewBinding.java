/*
 * Holds the back image and ViewPager2 of an image preview screen, plus a bindable click listener
 * that a subclass sets through setClickListener. The constructor also receives a StatusView, but
 * keeps only the back image and pager as fields.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnemex.baselib.view.StatusView;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  public static final int RESERVED;

  static {
    RESERVED = 0;
  }

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until a listener is set; the subclass reads it only at rebind time.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, StatusView statusBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.viewPager = viewPager;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
