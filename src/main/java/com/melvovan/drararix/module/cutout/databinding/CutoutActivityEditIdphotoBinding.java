/*
 * Holds typed references to the views of the cutout_activity_edit_idphoto layout and one bindable
 * click listener, and leaves the listener setter to a generated subclass. The static inflate and
 * bind methods that take no component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads hand the layout resource to ViewDataBinding, which builds the
 * concrete binding or attaches it to an existing view. Each view field is final and set once by
 * the constructor, so callers read views straight off the binding instead of looking them up by
 * ID.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.lib.common.view.SwitchButton;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.EditIDPhotoView;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutActivityEditIdphotoBinding extends ViewDataBinding {
  @NonNull
  public final ClipTopLinearLayout actionLayout;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final BlurView customSizeBlurView;

  @NonNull
  public final EditIDPhotoView idPhotoView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final StatusView statusBar;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView vipIcon;

  /** The enhance switch, its label, and the bottom sheet of the watermark menu. */
  @NonNull
  public final SwitchButton enhanceSwitchBtn;

  @NonNull
  public final AppCompatTextView enhanceTv;

  @NonNull
  public final FrameLayout menuSheetLayout;

  /**
   * Written by the subclass's setClickListener and read back by getClickListener; executeBindings
   * applies it to the views.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Views arrive by position, and this parameter order differs from the subclass's slot order, so
   * a new view must be added at the same position both here and in the subclass's super call.
   */
  public CutoutActivityEditIdphotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClipTopLinearLayout actionLayout, AppCompatImageView backIv,
      BlurView customSizeBlurView, EditIDPhotoView idPhotoView, ConstraintLayout rootView,
      AppCompatImageView saveIv, StatusView statusBar, ConstraintLayout titleLayout,
      AppCompatImageView vipIcon, SwitchButton enhanceSwitchBtn, AppCompatTextView enhanceTv,
      FrameLayout menuSheetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enhanceSwitchBtn = enhanceSwitchBtn;
    this.enhanceTv = enhanceTv;
    this.menuSheetLayout = menuSheetLayout;
    this.actionLayout = actionLayout;
    this.backIv = backIv;
    this.customSizeBlurView = customSizeBlurView;
    this.idPhotoView = idPhotoView;
    this.rootView = rootView;
    this.saveIv = saveIv;
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
    this.vipIcon = vipIcon;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the listener reaches the views on
   * the next binding pass rather than at once.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityEditIdphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutActivityEditIdphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new hierarchy.
   */
  public static CutoutActivityEditIdphotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutActivityEditIdphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root; when it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<CutoutActivityEditIdphotoBinding>inflateInternal(inflater, R.layout.cutout_activity_edit_idphoto, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutActivityEditIdphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<CutoutActivityEditIdphotoBinding>inflateInternal(inflater, R.layout.cutout_activity_edit_idphoto, null, false, component);
  }

  @Deprecated
  public static CutoutActivityEditIdphotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout's resource.
    return (CutoutActivityEditIdphotoBinding)bind(component, view, R.layout.cutout_activity_edit_idphoto);
  }
}
