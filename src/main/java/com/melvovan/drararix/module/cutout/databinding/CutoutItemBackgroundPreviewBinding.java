/*
 * Exposes the AI label, download label, zoomable PhotoView and its PhotoViewWrapper from the
 * cutout_item_background_preview layout as typed fields. Static factories either inflate that
 * layout or bind to an existing root. Every path settles on a data binding component and then
 * calls the library with this one layout id. The library constructs the concrete subclass and
 * returns it under this type.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.melvovan.drararix.lib.base.view.PhotoViewWrapper;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutItemBackgroundPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aiGeneratedTv;

  @NonNull
  public final AppCompatTextView downloadTv;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final PhotoViewWrapper photoViewWrapper;

  /**
   * The subclass passes the four views it has found under the root; they are assigned once and
   * kept final, and _localFieldCount is handed to ViewDataBinding.
   */
  public CutoutItemBackgroundPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView aiGeneratedTv, AppCompatTextView downloadTv,
      PhotoView imageView, PhotoViewWrapper photoViewWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields' order matches the parameters, not the view tree; the subclass does the mapping
    // from tree slots.
    this.aiGeneratedTv = aiGeneratedTv;
    this.downloadTv = downloadTv;
    this.imageView = imageView;
    this.photoViewWrapper = photoViewWrapper;
  }

  @NonNull
  public static CutoutItemBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutItemBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and attachToRoot false, so the root's layout params are not
    // resolved against a container.
    return ViewDataBinding.<CutoutItemBackgroundPreviewBinding>inflateInternal(inflater, R.layout.cutout_item_background_preview, null, false, component);
  }

  @NonNull
  public static CutoutItemBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Give a list parent with attachToRoot false to resolve layout params without adding the view;
    // true adds it to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutItemBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot unchanged to the library's inflater along with the layout id.
    return ViewDataBinding.<CutoutItemBackgroundPreviewBinding>inflateInternal(inflater, R.layout.cutout_item_background_preview, root, attachToRoot, component);
  }

  public static CutoutItemBackgroundPreviewBinding bind(@NonNull View view) {
    // Expects the root view of an inflated cutout_item_background_preview layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutItemBackgroundPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (CutoutItemBackgroundPreviewBinding)bind(component, view, R.layout.cutout_item_background_preview);
  }
}
