/*
 * Exposes the delete button, download button and shaped image of the
 * cutout_item_ai_swap_face_history layout as typed fields. Its static factories either inflate
 * that layout or attach to a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and both bind overloads end in the
 * inherited bind, so the data binding library picks the concrete subclass that is returned.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutItemAiRaldeRaHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final AppCompatImageView downloadIv;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Subclasses pass views they have already found under the root; the references are final and
   * never reassigned, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public CutoutItemAiRaldeRaHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView deleteIv, AppCompatImageView downloadIv,
      ShapeableImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIv = deleteIv;
    this.downloadIv = downloadIv;
    this.imageView = imageView;
  }

  @NonNull
  public static CutoutItemAiRaldeRaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutItemAiRaldeRaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root's XML layout params are not resolved against
    // any container.
    return ViewDataBinding.<CutoutItemAiRaldeRaHistoryBinding>inflateInternal(inflater, R.layout.cutout_item_ai_swap_face_history, null, false, component);
  }

  @NonNull
  public static CutoutItemAiRaldeRaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, layout params resolve against the parent but the view
    // is not added; true adds it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutItemAiRaldeRaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutItemAiRaldeRaHistoryBinding>inflateInternal(inflater, R.layout.cutout_item_ai_swap_face_history, root, attachToRoot, component);
  }

  public static CutoutItemAiRaldeRaHistoryBinding bind(@NonNull View view) {
    // Expects the root view of an inflated cutout_item_ai_swap_face_history layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutItemAiRaldeRaHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, hence the cast to this type.
    return (CutoutItemAiRaldeRaHistoryBinding)bind(component, view, R.layout.cutout_item_ai_swap_face_history);
  }
}
