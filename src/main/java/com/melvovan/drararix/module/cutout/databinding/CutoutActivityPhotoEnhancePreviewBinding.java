/*
 * Holds typed references to the views of cutout_activity_photo_enhance_preview, plus one bindable
 * click listener that the concrete subclass applies to several of those views. The views are fixed
 * at construction, while the listener arrives later through the abstract setClickListener. The
 * concrete setClickListener stores the listener and schedules a rebind; getClickListener only
 * returns the stored value. Static inflate and bind methods create the binding from the layout
 * resource or wrap an existing tree. Every overload without a component argument falls back to
 * DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.lib.common.view.SwitchButton;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutActivityPhotoEnhancePreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aiEnhanceIv;

  @NonNull
  public final ConstraintLayout aiEnhanceLayout;

  @NonNull
  public final AppCompatTextView aiEnhanceTv;

  @NonNull
  public final AppCompatImageView aiEnhanceVipIcon;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialButton buyVipBtn;

  @NonNull
  public final ConstraintLayout buyVipLayout;

  @NonNull
  public final ShadowLayout colorizeLayout;

  @NonNull
  public final SwitchButton colorizeSwitchBtn;

  @NonNull
  public final ShadowLayout compareLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageEnhanceView enhanceView;

  @NonNull
  public final MaterialButton moreEditBtn;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView saveImageTipsTv;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final StatusView statusBar;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView vipIcon;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores the twenty views exactly as passed, with no checks. The subclass fills each parameter
   * from a fixed slot of its lookup array, so the order here must match it.
   */
  public CutoutActivityPhotoEnhancePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView aiEnhanceIv, ConstraintLayout aiEnhanceLayout,
      AppCompatTextView aiEnhanceTv, AppCompatImageView aiEnhanceVipIcon,
      AppCompatImageView backIv, BlurView blurView, MaterialButton buyVipBtn,
      ConstraintLayout buyVipLayout, ShadowLayout colorizeLayout,
      SwitchButton colorizeSwitchBtn, ShadowLayout compareLayout, ConstraintLayout contentLayout,
      ImageEnhanceView enhanceView, MaterialButton moreEditBtn, ConstraintLayout rootView,
      AppCompatTextView saveImageTipsTv, AppCompatImageView saveIv, StatusView statusBar,
      ConstraintLayout titleLayout, AppCompatImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiEnhanceIv = aiEnhanceIv;
    this.aiEnhanceLayout = aiEnhanceLayout;
    this.aiEnhanceTv = aiEnhanceTv;
    this.aiEnhanceVipIcon = aiEnhanceVipIcon;
    this.backIv = backIv;
    this.blurView = blurView;
    this.buyVipBtn = buyVipBtn;
    this.buyVipLayout = buyVipLayout;
    this.colorizeLayout = colorizeLayout;
    this.colorizeSwitchBtn = colorizeSwitchBtn;
    this.compareLayout = compareLayout;
    this.contentLayout = contentLayout;
    this.enhanceView = enhanceView;
    this.moreEditBtn = moreEditBtn;
    this.rootView = rootView;
    this.saveImageTipsTv = saveImageTipsTv;
    this.saveIv = saveIv;
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
    this.vipIcon = vipIcon;
  }

  /**
   * Implementations store the listener in mClickListener and request a rebind so the views receive
   * it. Passing the same listener again still triggers a pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Can run ahead of the views: after setClickListener and before the next binding pass, the
    // views still hold the previous listener.
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityPhotoEnhancePreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not converted into layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutActivityPhotoEnhancePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with a null parent and attachToRoot false; the generic argument types
    // the result.
    return ViewDataBinding.<CutoutActivityPhotoEnhancePreviewBinding>inflateInternal(inflater, R.layout.cutout_activity_photo_enhance_preview, null, false, component);
  }

  @NonNull
  public static CutoutActivityPhotoEnhancePreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root immediately; with false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutActivityPhotoEnhancePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the component-taking overloads name the layout resource, so the no-component overloads
    // simply delegate here.
    return ViewDataBinding.<CutoutActivityPhotoEnhancePreviewBinding>inflateInternal(inflater, R.layout.cutout_activity_photo_enhance_preview, root, attachToRoot, component);
  }

  public static CutoutActivityPhotoEnhancePreviewBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from cutout_activity_photo_enhance_preview.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityPhotoEnhancePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind uses the layout id to pick the matching binding, and the cast narrows it
    // to this type.
    return (CutoutActivityPhotoEnhancePreviewBinding)bind(component, view, R.layout.cutout_activity_photo_enhance_preview);
  }
}
