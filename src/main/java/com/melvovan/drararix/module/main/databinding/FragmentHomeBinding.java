/*
 * Holds typed references to the fifteen views of the fragment_home layout and one bindable click
 * listener. Instances come from the static inflate and bind methods, which pass the layout
 * resource to ViewDataBinding. The subclass that ViewDataBinding creates fills the fields through
 * the constructor and implements setClickListener. The view fields are final, so each points at
 * the same view for the binding's whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melvovan.drararix.lib.base.view.GradientMenuView;
import com.melvovan.drararix.lib.base.view.scalable.ScalableVideoView;
import com.melvovan.drararix.module.main.R$layout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bannerTitleTv;

  @NonNull
  public final ConstraintLayout behaviorLayout;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * Typed as a plain View, so only View methods are available without a cast; cutoutMenuShadowView
   * is the same.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final View cutoutMenuShadowView;

  @NonNull
  public final GradientMenuView cutoutMenuView;

  @NonNull
  public final AppCompatTextView cutoutTv;

  @NonNull
  public final GradientMenuView enhanceMenuView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout menuFrame;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final GradientMenuView retouchMenuView;

  @NonNull
  public final Guideline textGuideline;

  @NonNull
  public final ConstraintLayout videoFrame;

  @NonNull
  public final ScalableVideoView videoView;

  /**
   * Read by getClickListener and by the subclass on rebind; null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores each view as given with no checks; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bannerTitleTv, ConstraintLayout behaviorLayout,
      AppCompatImageView coverImage, View coverView, View cutoutMenuShadowView,
      GradientMenuView cutoutMenuView, AppCompatTextView cutoutTv,
      GradientMenuView enhanceMenuView, LottieAnimationView lottieView, FrameLayout menuFrame,
      RecyclerView menuRecycler, GradientMenuView retouchMenuView, Guideline textGuideline,
      ConstraintLayout videoFrame, ScalableVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTitleTv = bannerTitleTv;
    this.behaviorLayout = behaviorLayout;
    this.coverImage = coverImage;
    this.coverView = coverView;
    this.cutoutMenuShadowView = cutoutMenuShadowView;
    this.cutoutMenuView = cutoutMenuView;
    this.cutoutTv = cutoutTv;
    this.enhanceMenuView = enhanceMenuView;
    this.lottieView = lottieView;
    this.menuFrame = menuFrame;
    this.menuRecycler = menuRecycler;
    this.retouchMenuView = retouchMenuView;
    this.textGuideline = textGuideline;
    this.videoFrame = videoFrame;
    this.videoView = videoView;
  }

  /**
   * getClickListener returns only mClickListener, so the implementation must store the value there
   * for the getter to see it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_home instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This call and the two-argument form are the only places the inflate overloads name the
    // layout resource.
    return ViewDataBinding.inflateInternal(inflater, R$layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R$layout.fragment_home, null, false, component);
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding returned for this layout id is not a
    // FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R$layout.fragment_home);
  }
}
