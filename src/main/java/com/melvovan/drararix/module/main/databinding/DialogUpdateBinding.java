/*
 * Holds the update dialog's six views as final fields: close and update icons, title and version
 * text, a MaxHeightRecyclerView and an update button. The class is abstract, so callers get
 * instances from the static factories. These call ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_update and cast the result. The constructor takes the views in alphabetical
 * order of field name.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.common.view.MaxHeightRecyclerView;
import com.melvovan.drararix.module.main.R;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final MaxHeightRecyclerView recycler;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final MaterialButton updateBtn;

  @NonNull
  public final AppCompatImageView updateIcon;

  @NonNull
  public final AppCompatTextView versionTv;

  /**
   * Each view is stored once; because the fields are final, a binding always refers to the views
   * it was built with.
   */
  public DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIv, MaxHeightRecyclerView recycler, AppCompatTextView titleTv,
      MaterialButton updateBtn, AppCompatImageView updateIcon, AppCompatTextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.recycler = recycler;
    this.titleTv = titleTv;
    this.updateBtn = updateBtn;
    this.updateIcon = updateIcon;
    this.versionTv = versionTv;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached, and its layout
    // params are not taken from any container.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the caller's parent and attach choice through unchanged and adds only the default
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, parent, attachToParent, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    // For a root that was already inflated from R.layout.dialog_update; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the lookup by dialog_update returns a binding of this type, which is
    // why the layout id is passed.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
