/*
 * Gives callers typed, non-null references to the views of the activity_main1 layout and holds its
 * one bindable variable, a click listener, so no view lookups are needed. The static inflate and
 * bind methods hand the layout resource to ViewDataBinding. ViewDataBinding returns a concrete
 * subclass that receives every view through the constructor and implements setClickListener.
 * getClickListener reads back the stored field. A caller sets the listener, and the subclass
 * applies it to its views on the next rebind.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.main.R$layout;

public abstract class ActivityMain1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeQuestionnaireIv;

  @NonNull
  public final AppCompatImageView creativeIv;

  @NonNull
  public final LinearLayoutCompat creativeNav;

  @NonNull
  public final AppCompatImageView creativeNewIv;

  @NonNull
  public final AppCompatTextView creativeTv;

  @NonNull
  public final AppCompatImageView helpIv;

  @NonNull
  public final AppCompatImageView homeIv;

  @NonNull
  public final LinearLayoutCompat homeNav;

  @NonNull
  public final AppCompatTextView homeTv;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView mineIv;

  @NonNull
  public final LinearLayoutCompat mineNav;

  @NonNull
  public final AppCompatTextView mineTv;

  @NonNull
  public final LinearLayoutCompat navLayout;

  @NonNull
  public final AppCompatImageView proIv;

  @NonNull
  public final ConstraintLayout questionnaireLayout;

  @NonNull
  public final FrameLayout snackFrame;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores each view as given with no checks, so the non-null promise of every field rests on the
   * caller passing real views. _localFieldCount is the number of observable fields the subclass
   * watches and goes straight to ViewDataBinding.
   */
  public ActivityMain1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeQuestionnaireIv, AppCompatImageView creativeIv,
      LinearLayoutCompat creativeNav, AppCompatImageView creativeNewIv, AppCompatTextView creativeTv,
      AppCompatImageView helpIv, AppCompatImageView homeIv, LinearLayoutCompat homeNav,
      AppCompatTextView homeTv, AppCompatImageView logoImage, AppCompatImageView mineIv,
      LinearLayoutCompat mineNav, AppCompatTextView mineTv, LinearLayoutCompat navLayout,
      AppCompatImageView proIv, ConstraintLayout questionnaireLayout, FrameLayout snackFrame,
      StatusView statusView, AppCompatTextView titleTv, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeQuestionnaireIv = closeQuestionnaireIv;
    this.creativeIv = creativeIv;
    this.creativeNav = creativeNav;
    this.creativeNewIv = creativeNewIv;
    this.creativeTv = creativeTv;
    this.helpIv = helpIv;
    this.homeIv = homeIv;
    this.homeNav = homeNav;
    this.homeTv = homeTv;
    this.logoImage = logoImage;
    this.mineIv = mineIv;
    this.mineNav = mineNav;
    this.mineTv = mineTv;
    this.navLayout = navLayout;
    this.proIv = proIv;
    this.questionnaireLayout = questionnaireLayout;
    this.snackFrame = snackFrame;
    this.statusView = statusView;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  /**
   * getClickListener only returns mClickListener, so an implementation that does not store the
   * value there leaves the getter reporting the old listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the process-wide default DataBindingComponent. With attachToRoot true the new hierarchy
   * is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout parameters
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds this layout's hierarchy instead of inflating a new one.
   */
  public static ActivityMain1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in one of these two inflateInternal calls, and bind ends in the
    // cast below, so the layout resource is named only in these three places.
    return ViewDataBinding.inflateInternal(inflater, R$layout.activity_main1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R$layout.activity_main1, null, false, component);
  }

  @Deprecated
  public static ActivityMain1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this layout id is not an
    // ActivityMain1Binding.
    return (ActivityMain1Binding)bind(component, view, R$layout.activity_main1);
  }
}
