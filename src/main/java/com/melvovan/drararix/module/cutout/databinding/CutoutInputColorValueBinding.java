/*
 * Holds typed references to the five views of the cutout_input_color_value layout and a bindable
 * click listener. Instances are created through the static inflate and bind methods, which add the
 * default binding component before calling into the data binding library. A concrete subclass
 * decides which of the views receive the listener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Obtained from inflate or bind rather than constructed. setClickListener is its only abstract
 * member.
 */
public abstract class CutoutInputColorValueBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final EditText colorValueEdit;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * Null until setClickListener is called; getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views are stored exactly as passed, without null checks.
   */
  public CutoutInputColorValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, MaterialButton cancelBtn, EditText colorValueEdit,
      MaterialButton confirmBtn, LinearLayoutCompat contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.cancelBtn = cancelBtn;
    this.colorValueEdit = colorValueEdit;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates without a parent, so the returned root is not attached to anything until the caller
   * adds it.
   */
  @NonNull
  public static CutoutInputColorValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutInputColorValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root and attachToRoot pass straight to inflateInternal, and a null component is allowed.
   */
  @NonNull
  @Deprecated
  public static CutoutInputColorValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutInputColorValueBinding>inflateInternal(inflater, R.layout.cutout_input_color_value, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutInputColorValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutInputColorValueBinding>inflateInternal(inflater, R.layout.cutout_input_color_value, null, false, component);
  }

  public static CutoutInputColorValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the library returns for this view and layout id; a mismatch throws
   * ClassCastException.
   */
  @Deprecated
  public static CutoutInputColorValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (CutoutInputColorValueBinding)bind(component, view, R.layout.cutout_input_color_value);
  }
}
