/*
 * Typed access to the six views of R.layout.cutout_watermark_config_fragment, together with one
 * bindable variable that holds a View.OnClickListener. Callers either inflate the layout or bind
 * an existing view through the static methods, then pass a listener to setClickListener. The
 * subclass stores that listener in mClickListener and, on its next binding pass, attaches it to
 * the confirm icon and both checked text tabs. getClickListener only reads the stored field, so it
 * reflects the last value set even before that pass has run.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.view.NonSwipeableViewPager;
import com.melvovan.drararix.module.cutout.R;

/**
 * Handles for R.layout.cutout_watermark_config_fragment, plus one bindable variable: the click
 * listener shared by the confirm icon and the two tabs.
 */
public abstract class CutoutWatermarkConfigFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout changeBackgroundFragment;

  @NonNull
  public final AppCompatImageView confirmIv;

  @NonNull
  public final AppCompatCheckedTextView materialTv;

  @NonNull
  public final AppCompatCheckedTextView settingTv;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * The subclass treats variable id 2 as this property, in both setVariable and
   * notifyPropertyChanged. The field is protected so that the subclass can write it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass supplies these views in slot order 0 to 5. materialTv and settingTv share a type,
   * so swapping them compiles but swaps the two tabs.
   */
  public CutoutWatermarkConfigFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout changeBackgroundFragment,
      AppCompatImageView confirmIv, AppCompatCheckedTextView materialTv,
      AppCompatCheckedTextView settingTv, LinearLayoutCompat titleLayout,
      NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeBackgroundFragment = changeBackgroundFragment;
    this.confirmIv = confirmIv;
    this.materialTv = materialTv;
    this.settingTv = settingTv;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CutoutWatermarkConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, resulting in a detached inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutWatermarkConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false return a detached root whose layout params are not resolved
    // against any container.
    return ViewDataBinding.<CutoutWatermarkConfigFragmentBinding>inflateInternal(inflater, R.layout.cutout_watermark_config_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CutoutWatermarkConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A given parent supplies the root's layout params, and the root is added to it only when
    // attachToParent is true.
    return ViewDataBinding.<CutoutWatermarkConfigFragmentBinding>inflateInternal(inflater, R.layout.cutout_watermark_config_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static CutoutWatermarkConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the undeprecated form, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutWatermarkConfigFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a cutout_watermark_config_fragment inflation for the cast to
    // hold.
    return (CutoutWatermarkConfigFragmentBinding)bind(component, view, R.layout.cutout_watermark_config_fragment);
  }

  public static CutoutWatermarkConfigFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns null until a listener is set, and again after setClickListener(null).
    return mClickListener;
  }

  /**
   * Implementations must both store the listener and schedule a rebind. Writing the field alone
   * never reaches the three clickable views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
