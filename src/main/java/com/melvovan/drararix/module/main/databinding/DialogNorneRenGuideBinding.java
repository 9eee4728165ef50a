/*
 * Abstract binding for the dialog_photo_repair_guide layout, holding eight final view fields.
 * These are a BlurView, a close image, title and message text views, a ConstraintLayout, a
 * ShadowLayout, a ClipTopLinearLayout and a ScalableVideoView. It declares no bindable variables.
 * Each static inflate or bind method reaches the library's inflateInternal or bind with this one
 * layout id, substituting DataBindingUtil's default component when the caller gives none. A
 * subclass supplies the view instances through the constructor.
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

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.lib.base.view.scalable.ScalableVideoView;
import com.melvovan.drararix.module.main.R;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogNorneRenGuideBinding extends ViewDataBinding {
  /**
   * As in the other guide dialog bindings, this BlurView is declared first among the view fields.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ShadowLayout tryNowBtn;

  @NonNull
  public final ClipTopLinearLayout videoLayout;

  /**
   * The video view sits beside videoLayout as its own field, so callers reach it directly without
   * searching the tree.
   */
  @NonNull
  public final ScalableVideoView videoView;

  /**
   * The view parameters are in alphabetical order of field name, and each is stored unchanged into
   * the matching final field.
   */
  public DialogNorneRenGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurView blurView, AppCompatImageView closeIv,
      AppCompatTextView messageTv, ConstraintLayout rootLayout, AppCompatTextView titleTv,
      ShadowLayout tryNowBtn, ClipTopLinearLayout videoLayout, ScalableVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.closeIv = closeIv;
    this.messageTv = messageTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.tryNowBtn = tryNowBtn;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @NonNull
  public static DialogNorneRenGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNorneRenGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNorneRenGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<DialogNorneRenGuideBinding>inflateInternal(inflater, R.layout.dialog_photo_repair_guide, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogNorneRenGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root parameter must be non-null to attach to.
    return ViewDataBinding.<DialogNorneRenGuideBinding>inflateInternal(inflater, R.layout.dialog_photo_repair_guide, root, attachToRoot, component);
  }

  public static DialogNorneRenGuideBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNorneRenGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library checks the view's binding tag against this layout id before the cast holds.
    return (DialogNorneRenGuideBinding)bind(component, view, R.layout.dialog_photo_repair_guide);
  }
}
