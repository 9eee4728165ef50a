/*
 * Declares the view fields of the AI extender screen and the ways to inflate or bind its layout
 * into this type. Each field is a final reference set once by the constructor, so callers read
 * views directly instead of searching by id. The click listener field is written only through the
 * abstract setClickListener, and getClickListener reads it back. Every static factory ends in the
 * library's inflateInternal or bind with the same layout resource; the overloads differ only in
 * parent, attach flag and component.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.AIProcessButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.AIExtenderCanvasView;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutActivityAiExtenderBinding extends ViewDataBinding {
  /**
   * Custom views such as the canvas, slider and process button are typed exactly, so callers can
   * use their own methods without casts.
   */
  @NonNull
  public final AIExtenderCanvasView aiExtenderCanvasView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ClipTopLinearLayout bottomLayout;

  @NonNull
  public final LinearLayout equalRatioLayout;

  @NonNull
  public final AppCompatTextView equalRatioTabTv;

  @NonNull
  public final ProgressSliderView expandProgressView;

  @NonNull
  public final AppCompatTextView freeTabTv;

  @NonNull
  public final AIProcessButton generateBtn;

  @NonNull
  public final AppCompatTextView historyTv;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final AppCompatTextView premiumTv;

  @NonNull
  public final RecyclerView ratioRecycler;

  /**
   * This is the layout's root view. The _root argument, which the parent class keeps, is passed
   * separately.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout selectorContainer;

  @NonNull
  public final AppCompatTextView sizeInfoTv;

  @NonNull
  public final StatusView statusBar;

  @NonNull
  public final LinearLayout tabButtonsLayout;

  /**
   * Typed as a plain View because screen code moves or resizes it rather than calling any widget
   * method.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Marked bindable so a change can be announced under its property id. It stays null until
   * setClickListener runs.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments arrive in the same order as the fields are declared. _localFieldCount tells the
   * parent how many observable fields to track.
   */
  public CutoutActivityAiExtenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIExtenderCanvasView aiExtenderCanvasView, AppCompatImageView backIv,
      ClipTopLinearLayout bottomLayout, LinearLayout equalRatioLayout,
      AppCompatTextView equalRatioTabTv, ProgressSliderView expandProgressView,
      AppCompatTextView freeTabTv, AIProcessButton generateBtn, AppCompatTextView historyTv,
      FrameLayout loadingFrame, AppCompatTextView premiumTv, RecyclerView ratioRecycler,
      ConstraintLayout rootView, FrameLayout selectorContainer, AppCompatTextView sizeInfoTv,
      StatusView statusBar, LinearLayout tabButtonsLayout, View tabIndicator,
      LinearLayout tabLayout, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiExtenderCanvasView = aiExtenderCanvasView;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.equalRatioLayout = equalRatioLayout;
    this.equalRatioTabTv = equalRatioTabTv;
    this.expandProgressView = expandProgressView;
    this.freeTabTv = freeTabTv;
    this.generateBtn = generateBtn;
    this.historyTv = historyTv;
    this.loadingFrame = loadingFrame;
    this.premiumTv = premiumTv;
    this.ratioRecycler = ratioRecycler;
    this.rootView = rootView;
    this.selectorContainer = selectorContainer;
    this.sizeInfoTv = sizeInfoTv;
    this.statusBar = statusBar;
    this.tabButtonsLayout = tabButtonsLayout;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
  }

  /**
   * The concrete class stores the listener, sets a change bit and schedules a pass that attaches
   * the listener to the clickable views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityAiExtenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutActivityAiExtenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutActivityAiExtenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit-component overloads funnel here, each passing the same layout id.
    return ViewDataBinding.<CutoutActivityAiExtenderBinding>inflateInternal(inflater, R.layout.cutout_activity_ai_extender, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutActivityAiExtenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityAiExtenderBinding>inflateInternal(inflater, R.layout.cutout_activity_ai_extender, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout, using the default component.
   */
  public static CutoutActivityAiExtenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityAiExtenderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from cutout_activity_ai_extender, since the library
    // picks the binding class by that layout id.
    return (CutoutActivityAiExtenderBinding)bind(component, view, R.layout.cutout_activity_ai_extender);
  }
}
