/*
 * Typed handle for the cutout_bg_color_picker_fragment layout: a color picker, a prefix text, a
 * value text, the layout holding the value, and a confirm image. Besides the view fields, it
 * exposes one bindable variable, a click listener. The subclass stores it in mClickListener and
 * applies it to views when bindings run; getClickListener only reads that field back. Instances
 * come from the inflate overloads or from bind on an inflated root. All of these pass this layout
 * id and, unless a component is given, the default binding component.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ColorPickerView;

public abstract class CutoutBgColorPickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final AppCompatTextView colorValue;

  @NonNull
  public final LinearLayoutCompat colorValueLayout;

  @NonNull
  public final AppCompatImageView confirmIv;

  @NonNull
  public final AppCompatTextView prefixTv;

  /**
   * Written only through setClickListener. It may be null, which at the next pass sets a null
   * listener on the bound views.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes 0 for _localFieldCount; the listener is a plain variable, not an observed
   * field.
   */
  public CutoutBgColorPickerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColorPickerView colorPickerView, AppCompatTextView colorValue,
      LinearLayoutCompat colorValueLayout, AppCompatImageView confirmIv,
      AppCompatTextView prefixTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPickerView = colorPickerView;
    this.colorValue = colorValue;
    this.colorValueLayout = colorValueLayout;
    this.confirmIv = confirmIv;
    this.prefixTv = prefixTv;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind. The views change only
   * when executeBindings runs, not within this call.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns the last value passed to setClickListener, even if the views have not received it yet.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With a parent and attachToRoot false, the root gets that parent's layout params without being
   * added.
   */
  @NonNull
  public static CutoutBgColorPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutBgColorPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutBgColorPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutBgColorPickerFragmentBinding>inflateInternal(inflater, R.layout.cutout_bg_color_picker_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutBgColorPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutBgColorPickerFragmentBinding>inflateInternal(inflater, R.layout.cutout_bg_color_picker_fragment, null, false, component);
  }

  /**
   * Attaches to a root already inflated from this layout rather than inflating a new one.
   */
  public static CutoutBgColorPickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutBgColorPickerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CutoutBgColorPickerFragmentBinding)bind(component, view, R.layout.cutout_bg_color_picker_fragment);
  }
}
