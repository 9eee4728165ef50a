/*
 * Abstract binding for the dialog_ai_swap_face_guide layout, holding seven final view fields.
 * These are a BlurView, a close image, a ShapeableImageView, title and message text views, a
 * ConstraintLayout and a ShadowLayout. It declares no bindable variables. The four static inflate
 * methods and two bind methods all lead to the library's inflateInternal or bind with this one
 * layout id, filling in DataBindingUtil's default component when a caller omits it.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.main.R$layout;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogAiRaldeRaGuideBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0 of the mapped views, so it is the root of the inflated
   * tree.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ShapeableImageView guideImage;

  @NonNull
  public final AppCompatTextView messageTv;

  /**
   * This is slot 1, a view found by id inside the root; the root itself is blurView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ShadowLayout tryNowBtn;

  /**
   * The parameters are in alphabetical order of field name, so the subclass passes array slots 0,
   * 6, 2, 4, 1, 3, 5 in that order.
   */
  public DialogAiRaldeRaGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurView blurView, AppCompatImageView closeIv,
      ShapeableImageView guideImage, AppCompatTextView messageTv, ConstraintLayout rootLayout,
      AppCompatTextView titleTv, ShadowLayout tryNowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.closeIv = closeIv;
    this.guideImage = guideImage;
    this.messageTv = messageTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.tryNowBtn = tryNowBtn;
  }

  @NonNull
  public static DialogAiRaldeRaGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAiRaldeRaGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiRaldeRaGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<DialogAiRaldeRaGuideBinding>inflateInternal(inflater, R$layout.dialog_ai_swap_face_guide, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogAiRaldeRaGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root parameter must be non-null.
    return ViewDataBinding.<DialogAiRaldeRaGuideBinding>inflateInternal(inflater, R$layout.dialog_ai_swap_face_guide, root, attachToRoot, component);
  }

  public static DialogAiRaldeRaGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiRaldeRaGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view's binding tag against this layout id before the cast applies.
    return (DialogAiRaldeRaGuideBinding)bind(component, view, R$layout.dialog_ai_swap_face_guide);
  }
}
