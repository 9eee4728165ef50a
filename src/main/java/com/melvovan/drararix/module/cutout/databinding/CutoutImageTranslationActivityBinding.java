/*
 * Gives typed access to the views of the cutout_image_translation_activity layout and to one
 * bindable click listener, so screen code can reach its widgets without searching the view tree.
 * The static inflate and bind methods create or attach an instance through ViewDataBinding and
 * DataBindingUtil. Each shorter overload fills in the default binding component and passes the
 * call on to a longer one. The constructor only stores the views it receives, and the concrete
 * subclass decides which views get the listener.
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

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ImageTranslationView;

/**
 * This class cannot be created directly, so callers get a concrete subclass from inflate or bind,
 * and that subclass routes the click listener to its views.
 */
public abstract class CutoutImageTranslationActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView compareTv;

  @NonNull
  public final FrameLayout fullImageMenuLayout;

  @NonNull
  public final AppCompatTextView fullImageTextTabTv;

  @NonNull
  public final ClipTopLinearLayout functionLayout;

  @NonNull
  public final AppCompatTextView historyTv;

  @NonNull
  public final ImageTranslationView imageTranslationView;

  @NonNull
  public final FrameLayout localImageMenuLayout;

  @NonNull
  public final AppCompatTextView localImageTextTabTv;

  @NonNull
  public final FrameLayout menuContentLayout;

  @NonNull
  public final AppCompatTextView premiumTv;

  @NonNull
  public final AppCompatImageView redoIv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final LinearLayout tabButtonsLayout;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView undoIv;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * This field stays null until setClickListener runs, so getClickListener returns null on a fresh
   * binding. The Bindable mark lets property observers be told when it changes.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each view argument is stored as given with no null check, so the NonNull marks on the fields
   * hold only if the caller supplies real views. _localFieldCount goes straight to the base class.
   */
  public CutoutImageTranslationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, AppCompatImageView compareTv,
      FrameLayout fullImageMenuLayout, AppCompatTextView fullImageTextTabTv,
      ClipTopLinearLayout functionLayout, AppCompatTextView historyTv,
      ImageTranslationView imageTranslationView, FrameLayout localImageMenuLayout,
      AppCompatTextView localImageTextTabTv, FrameLayout menuContentLayout,
      AppCompatTextView premiumTv, AppCompatImageView redoIv, ConstraintLayout rootView,
      AppCompatImageView saveIv, LinearLayout tabButtonsLayout, View tabIndicator,
      LinearLayout tabLayout, ConstraintLayout titleLayout, AppCompatImageView undoIv,
      AppCompatImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.compareTv = compareTv;
    this.fullImageMenuLayout = fullImageMenuLayout;
    this.fullImageTextTabTv = fullImageTextTabTv;
    this.functionLayout = functionLayout;
    this.historyTv = historyTv;
    this.imageTranslationView = imageTranslationView;
    this.localImageMenuLayout = localImageMenuLayout;
    this.localImageTextTabTv = localImageTextTabTv;
    this.menuContentLayout = menuContentLayout;
    this.premiumTv = premiumTv;
    this.redoIv = redoIv;
    this.rootView = rootView;
    this.saveIv = saveIv;
    this.tabButtonsLayout = tabButtonsLayout;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.undoIv = undoIv;
    this.vipIcon = vipIcon;
  }

  /**
   * Views receive the listener only through this method, because the subclass must also flag the
   * change and schedule a rebind. Assigning mClickListener alone does not by itself reach the
   * views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * This creates a detached tree: the call goes to the two-argument overload, which inflates with
   * no parent and attachToRoot false. The caller must then add getRoot() to a parent itself.
   */
  @NonNull
  public static CutoutImageTranslationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root may be null. When attachToRoot is true the inflated tree is added to root; otherwise root
   * only supplies layout parameters for the top view.
   */
  @NonNull
  public static CutoutImageTranslationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutImageTranslationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutImageTranslationActivityBinding>inflateInternal(inflater, R.layout.cutout_image_translation_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutImageTranslationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutImageTranslationActivityBinding>inflateInternal(inflater, R.layout.cutout_image_translation_activity, null, false, component);
  }

  /**
   * Expects a view already inflated from this layout. Unlike inflate, the result is not marked
   * NonNull.
   */
  public static CutoutImageTranslationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutImageTranslationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build. The cast throws ClassCastException
    // if the binding it returns is of another type.
    return (CutoutImageTranslationActivityBinding)bind(component, view, R.layout.cutout_image_translation_activity);
  }
}
