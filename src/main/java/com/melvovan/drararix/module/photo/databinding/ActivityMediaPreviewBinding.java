/*
 * Holds typed references to the views of the media preview layout and one bindable click listener,
 * so an activity can reach those views without looking them up by id. Every static inflate and
 * bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_media_preview, and the shorter overloads fill in DataBindingUtil's default
 * component. The subclass instance those calls return implements setClickListener and attaches the
 * listener to the views when bindings run.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.photo.R;

public abstract class ActivityMediaPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final StatusView statusBar;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The same listener serves every clickable view in the layout; getClickListener reads it back,
   * and the subclass's setClickListener assigns it and schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * A subclass calls this after it has mapped the inflated layout, passing each view in this
   * order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityMediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIv, MaterialButton continueBtn, AppCompatTextView numberTv,
      StatusView statusBar, ConstraintLayout titleLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.continueBtn = continueBtn;
    this.numberTv = numberTv;
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no parent layout parameters until it is attached
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaPreviewBinding>inflateInternal(inflater, R.layout.activity_media_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaPreviewBinding>inflateInternal(inflater, R.layout.activity_media_preview, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_media_preview layout, since binding is
   * resolved against that layout id.
   */
  public static ActivityMediaPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMediaPreviewBinding)bind(component, view, R.layout.activity_media_preview);
  }
}
