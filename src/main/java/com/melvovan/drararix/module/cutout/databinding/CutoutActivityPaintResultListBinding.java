/*
 * Exposes the views of the cutout_activity_paint_result_list layout as final fields, together with
 * one bindable click listener, and offers static factories that either inflate that layout or wrap
 * a view that is already inflated. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand the layout
 * id to ViewDataBinding.inflateInternal or bind and cast the binding that comes back. The listener
 * is written only through setClickListener, which the concrete subclass implements, and is read
 * back through getClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/**
 * Binding for cutout_activity_paint_result_list: the preview pager, the list of painted results and the page's
 * buttons, which share one click listener.
 */
public abstract class CutoutActivityPaintResultListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backIv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView historyTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView homeIv;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 imageViewPager;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout main;

  @NonNull
  public final com.google.android.material.button.MaterialButton paintingAgainBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView pictureRecycler;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView premiumTv;

  @NonNull
  public final com.google.android.material.button.MaterialButton saveBtn;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Takes views already found in the inflated tree and stores them. _localFieldCount is passed to
   * ViewDataBinding as the number of observed objects, and the concrete subclass shown passes 0.
   */
  public CutoutActivityPaintResultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backIv, androidx.appcompat.widget.AppCompatTextView historyTv, androidx.appcompat.widget.AppCompatImageView homeIv, androidx.viewpager2.widget.ViewPager2 imageViewPager, androidx.constraintlayout.widget.ConstraintLayout main, com.google.android.material.button.MaterialButton paintingAgainBtn, androidx.recyclerview.widget.RecyclerView pictureRecycler, androidx.appcompat.widget.AppCompatTextView premiumTv, com.google.android.material.button.MaterialButton saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.historyTv = historyTv;
    this.homeIv = homeIv;
    this.imageViewPager = imageViewPager;
    this.main = main;
    this.paintingAgainBtn = paintingAgainBtn;
    this.pictureRecycler = pictureRecycler;
    this.premiumTv = premiumTv;
    this.saveBtn = saveBtn;
  }

  /**
   * Implementations store the listener and schedule a rebind that attaches it to the clickable
   * views; a null value detaches any listener on that pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the stored field, so right after a set it may not yet be the listener the views
    // hold, because that only changes when the pending pass runs.
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityPaintResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; whenever root is non-null, the
    // layout root takes its params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutActivityPaintResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout_ attributes are not turned into params until
    // the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityPaintResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityPaintResultListBinding>inflateInternal(inflater, R.layout.cutout_activity_paint_result_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutActivityPaintResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityPaintResultListBinding>inflateInternal(inflater, R.layout.cutout_activity_paint_result_list, null, false, component);
  }

  public static CutoutActivityPaintResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityPaintResultListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that must already be the root of this layout; nothing is inflated.
    return (CutoutActivityPaintResultListBinding) bind(component, view, R.layout.cutout_activity_paint_result_list);
  }
}
