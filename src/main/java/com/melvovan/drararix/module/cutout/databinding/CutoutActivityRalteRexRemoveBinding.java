/*
 * Declares the view holder for the cutout_activity_video_watermark_remove layout. Each public
 * final field is one view from that layout, handed in through the constructor, and the only
 * bindable value is a click listener. Callers get an instance from an inflate overload, which
 * inflates the layout and builds the binding in one step, or from bind on a view tree that is
 * already inflated. Every overload ends in the library's inflateInternal or bind with the same
 * layout resource. The concrete subclass supplies setClickListener and decides which views receive
 * the listener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;
import com.melvovan.drararix.module.cutout.view.box.VideoBoxSelectionView;

/**
 * Stays abstract because setClickListener has no body here, so instances come only from the
 * factory methods below, which return whatever subclass the binding library builds for this
 * layout.
 */
public abstract class CutoutActivityRalteRexRemoveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final VideoBoxSelectionView boxSelectionView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView durationTv;

  @NonNull
  public final AppCompatCheckBox playCb;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final StatusView statusBar;

  @NonNull
  public final AppCompatTextView tipsTv;

  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ProgressSliderView videoProgressSlider;

  @NonNull
  public final SurfaceView videoSurfaceView;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * Holds the listener last passed to setClickListener and is read back through getClickListener.
   * Being bindable, a change can be announced to observers by property id.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  public CutoutActivityRalteRexRemoveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, VideoBoxSelectionView boxSelectionView,
      AppCompatImageView coverImage, AppCompatTextView durationTv, AppCompatCheckBox playCb,
      ConstraintLayout rootView, AppCompatImageView saveIv, StatusView statusBar,
      AppCompatTextView tipsTv, Guideline titleGuideline, ConstraintLayout titleLayout,
      ProgressSliderView videoProgressSlider, SurfaceView videoSurfaceView,
      AppCompatImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.boxSelectionView = boxSelectionView;
    this.coverImage = coverImage;
    this.durationTv = durationTv;
    this.playCb = playCb;
    this.rootView = rootView;
    this.saveIv = saveIv;
    this.statusBar = statusBar;
    this.tipsTv = tipsTv;
    this.titleGuideline = titleGuideline;
    this.titleLayout = titleLayout;
    this.videoProgressSlider = videoProgressSlider;
    this.videoSurfaceView = videoSurfaceView;
    this.vipIcon = vipIcon;
  }

  /**
   * Implementations store the listener and schedule a rebind. Passing null is allowed; the null is
   * then set on the views at the next rebind, clearing any earlier listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component and inflates without a parent, so the returned root is not
   * attached to any view group.
   */
  @NonNull
  public static CutoutActivityRalteRexRemoveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutActivityRalteRexRemoveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used only for layout params unless attachToRoot is true, in which case the
    // inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutActivityRalteRexRemoveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityRalteRexRemoveBinding>inflateInternal(inflater, R.layout.cutout_activity_video_watermark_remove, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutActivityRalteRexRemoveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityRalteRexRemoveBinding>inflateInternal(inflater, R.layout.cutout_activity_video_watermark_remove, null, false, component);
  }

  /**
   * The view must be the root of an already inflated tree of this layout, and the default binding
   * component is used.
   */
  public static CutoutActivityRalteRexRemoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityRalteRexRemoveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CutoutActivityRalteRexRemoveBinding)bind(component, view, R.layout.cutout_activity_video_watermark_remove);
  }
}
