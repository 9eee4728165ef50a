/*
 * Typed access to the cutout_input_color_value_bottom_sheet layout: two icon views, a text field,
 * the ClipTopLinearLayout panel and a bindable click listener. The static inflate and bind methods
 * wrap the data binding library, with the shorter overloads adding the default component. A
 * subclass supplies setClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;

/**
 * Instances come only from inflate or bind, which return the subclass that implements
 * setClickListener.
 */
public abstract class CutoutInputColorValueBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cancelIv;

  @NonNull
  public final EditText colorValueEdit;

  @NonNull
  public final ClipTopLinearLayout customPanel;

  @NonNull
  public final AppCompatImageView doneIv;

  /**
   * The subclass gives this one listener to both the cancel and done icons. It is null until set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * No argument is checked for null before it is stored.
   */
  public CutoutInputColorValueBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView cancelIv, EditText colorValueEdit,
      ClipTopLinearLayout customPanel, AppCompatImageView doneIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIv = cancelIv;
    this.colorValueEdit = colorValueEdit;
    this.customPanel = customPanel;
    this.doneIv = doneIv;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses no parent and does not attach, so the caller must place getRoot() itself.
   */
  @NonNull
  public static CutoutInputColorValueBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root still supplies layout parameters for the top view. Root may
   * be null.
   */
  @NonNull
  public static CutoutInputColorValueBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutInputColorValueBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutInputColorValueBottomSheetBinding>inflateInternal(inflater, R.layout.cutout_input_color_value_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutInputColorValueBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutInputColorValueBottomSheetBinding>inflateInternal(inflater, R.layout.cutout_input_color_value_bottom_sheet, null, false, component);
  }

  public static CutoutInputColorValueBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result for this layout, and throws ClassCastException if it is another
   * binding type.
   */
  @Deprecated
  public static CutoutInputColorValueBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CutoutInputColorValueBottomSheetBinding)bind(component, view, R.layout.cutout_input_color_value_bottom_sheet);
  }
}
