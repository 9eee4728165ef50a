/*
 * Holds typed references to the views of the cutout_activity_preview layout, among them a
 * BlurView, a TransformView and a CoordinatorLayout root, plus one bindable click listener. The
 * static inflate and bind overloads all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout resource and return a concrete subclass that implements
 * setClickListener. The view references are fixed at construction; the listener is the only part
 * that changes, and the subclass applies it to several views when it next binds.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.cutout.TransformView;

import eightbitlab.com.blurview.BlurView;

/**
 * All nineteen view fields are final, marked non-null, and assigned once by the constructor.
 */
public abstract class CutoutActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout taltaLixLayout;

  @NonNull
  public final AppCompatTextView aiProductImageTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView bgColorRecycler;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final View guideView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayoutCompat marginLayout;

  @NonNull
  public final AppCompatTextView marginTv;

  @NonNull
  public final ClipTopLinearLayout menuContainerSheetLayout;

  @NonNull
  public final MaterialButton moreEditBtn;

  @NonNull
  public final ShadowLayout refineLayout;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final LinearLayoutCompat sizeLayout;

  @NonNull
  public final AppCompatTextView sizeTv;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TransformView transformView;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * Holds the last listener passed to setClickListener; it stays null until one is set, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views are stored by parameter position, so callers must keep this order: three parameters
   * share AppCompatImageView, three share AppCompatTextView, and two each share ConstraintLayout
   * and LinearLayoutCompat, so swapping two of them would still compile.
   */
  public CutoutActivityPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout taltaLixLayout, AppCompatTextView aiProductImageTv,
      AppCompatImageView backIv, RecyclerView bgColorRecycler, BlurView blurView, View guideView,
      ConstraintLayout mainLayout, LinearLayoutCompat marginLayout, AppCompatTextView marginTv,
      ClipTopLinearLayout menuContainerSheetLayout, MaterialButton moreEditBtn,
      ShadowLayout refineLayout, CoordinatorLayout rootView, AppCompatImageView saveIv,
      LinearLayoutCompat sizeLayout, AppCompatTextView sizeTv, ConstraintLayout titleLayout,
      TransformView transformView, AppCompatImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taltaLixLayout = taltaLixLayout;
    this.aiProductImageTv = aiProductImageTv;
    this.backIv = backIv;
    this.bgColorRecycler = bgColorRecycler;
    this.blurView = blurView;
    this.guideView = guideView;
    this.mainLayout = mainLayout;
    this.marginLayout = marginLayout;
    this.marginTv = marginTv;
    this.menuContainerSheetLayout = menuContainerSheetLayout;
    this.moreEditBtn = moreEditBtn;
    this.refineLayout = refineLayout;
    this.rootView = rootView;
    this.saveIv = saveIv;
    this.sizeLayout = sizeLayout;
    this.sizeTv = sizeTv;
    this.titleLayout = titleLayout;
    this.transformView = transformView;
    this.vipIcon = vipIcon;
  }

  /**
   * Abstract because setting the listener must also mark it dirty and request a rebind, which the
   * implementing class does.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Passes the default binding component; with attachToRoot false the inflated view is not added
   * to root.
   */
  @NonNull
  public static CutoutActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityPreviewBinding>inflateInternal(inflater, R.layout.cutout_activity_preview, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, so the caller must place the returned root view itself.
   */
  @NonNull
  public static CutoutActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityPreviewBinding>inflateInternal(inflater, R.layout.cutout_activity_preview, null, false, component);
  }

  /**
   * Binds a view tree already inflated from cutout_activity_preview instead of inflating a new
   * one.
   */
  public static CutoutActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind returning this binding type for the cutout_activity_preview layout id.
   */
  @Deprecated
  public static CutoutActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CutoutActivityPreviewBinding)bind(component, view, R.layout.cutout_activity_preview);
  }
}
