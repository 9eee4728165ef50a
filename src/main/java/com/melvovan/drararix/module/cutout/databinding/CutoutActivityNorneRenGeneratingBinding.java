/*
 * Holds typed references to the views of the cutout_activity_photo_repair_generating layout plus
 * one bindable click listener, and offers static factories that either inflate that layout or bind
 * a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout resource, so the
 * object returned is a concrete subclass that implements setClickListener. Callers read the public
 * view fields after creation and pass in one listener, which the subclass applies to several views
 * on its next binding pass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.R;

/**
 * The view fields are final and assigned once in the constructor, so they stay the same for the
 * life of the binding; only the listener can change.
 */
public abstract class CutoutActivityNorneRenGeneratingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView adjustTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ShadowLayout compareLayout;

  @NonNull
  public final AppCompatTextView editTv;

  @NonNull
  public final AppCompatTextView historyTv;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final AppCompatTextView pictureText;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final AppCompatImageView reportIv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Last value passed to setClickListener; protected so the subclass can write it and read it back
   * while applying bindings.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views are stored by parameter position, not by type, so callers must keep this exact order:
   * four parameters share AppCompatTextView and three share AppCompatImageView, and swapping two
   * of them would still compile.
   */
  public CutoutActivityNorneRenGeneratingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView adjustTv, AppCompatImageView backIv,
      ShadowLayout compareLayout, AppCompatTextView editTv, AppCompatTextView historyTv,
      ViewPager2 imageViewPager, RecyclerView pictureRecycler, AppCompatTextView pictureText,
      FrameLayout previewFrame, AppCompatImageView reportIv, ConstraintLayout rootView,
      AppCompatImageView saveIv, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustTv = adjustTv;
    this.backIv = backIv;
    this.compareLayout = compareLayout;
    this.editTv = editTv;
    this.historyTv = historyTv;
    this.imageViewPager = imageViewPager;
    this.pictureRecycler = pictureRecycler;
    this.pictureText = pictureText;
    this.previewFrame = previewFrame;
    this.reportIv = reportIv;
    this.rootView = rootView;
    this.saveIv = saveIv;
    this.titleLayout = titleLayout;
  }

  /**
   * Abstract so the implementing class can both store the listener and mark it dirty before
   * requesting a rebind; the getter below only returns the stored value.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component; with attachToRoot false the inflated view is not added to
   * root.
   */
  @NonNull
  public static CutoutActivityNorneRenGeneratingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityNorneRenGeneratingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityNorneRenGeneratingBinding>inflateInternal(inflater, R.layout.cutout_activity_photo_repair_generating, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container or set it as content.
   */
  @NonNull
  public static CutoutActivityNorneRenGeneratingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityNorneRenGeneratingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityNorneRenGeneratingBinding>inflateInternal(inflater, R.layout.cutout_activity_photo_repair_generating, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout instead of inflating a new one.
   */
  public static CutoutActivityNorneRenGeneratingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityNorneRenGeneratingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CutoutActivityNorneRenGeneratingBinding)bind(component, view, R.layout.cutout_activity_photo_repair_generating);
  }
}
