/*
 * Gives typed, final references to eight views of one layout, including a ViewPager2 and a
 * Guideline, plus a bindable click listener, and offers static factories that inflate that layout
 * or bind an existing view. The short overloads pass DataBindingUtil's default component to the
 * longer ones, and all of them end at ViewDataBinding with a single layout resource. A concrete
 * subclass implements setClickListener, and getClickListener returns the field that subclass sets.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutActivityRaldeRaPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView openInEditorTv;

  @NonNull
  public final ViewPager2 previewPager;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final ConstraintLayout titleLayout;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views come in already found in the inflated root. The base class tracks _localFieldCount
   * observable fields.
   */
  public CutoutActivityRaldeRaPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, MaterialButton deleteBtn, Guideline guideline,
      AppCompatTextView openInEditorTv, ViewPager2 previewPager, ConstraintLayout rootLayout,
      MaterialButton saveBtn, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.deleteBtn = deleteBtn;
    this.guideline = guideline;
    this.openInEditorTv = openInEditorTv;
    this.previewPager = previewPager;
    this.rootLayout = rootLayout;
    this.saveBtn = saveBtn;
    this.titleLayout = titleLayout;
  }

  /**
   * A concrete subclass stores the listener and schedules a rebind. Null is accepted and is
   * applied on the next rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityRaldeRaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityRaldeRaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CutoutActivityRaldeRaPreviewBinding>inflateInternal(inflater, R.layout.cutout_activity_swap_face_preview, root, attachToRoot, component);
  }

  @NonNull
  public static CutoutActivityRaldeRaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityRaldeRaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<CutoutActivityRaldeRaPreviewBinding>inflateInternal(inflater, R.layout.cutout_activity_swap_face_preview, null, false, component);
  }

  public static CutoutActivityRaldeRaPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityRaldeRaPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout, because the result is cast to this type.
    return (CutoutActivityRaldeRaPreviewBinding)bind(component, view, R.layout.cutout_activity_swap_face_preview);
  }
}
