/*
 * Exposes the named views of layout_login_edit_text as typed fields: a text input, the container
 * around it, a visibility toggle image and three text views. It also supplies static factories for
 * that layout. Each inflate overload leads to ViewDataBinding.inflateInternal with
 * R.layout.layout_login_edit_text, and each bind overload leads to ViewDataBinding.bind with the
 * same id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The subclass
 * tied to the layout finds the views and passes them to the constructor.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.lib.common.view.CheckableImageView;

public abstract class LayoutLoginEditTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView getCodeTv;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final CheckableImageView textVisibilityIv;

  @NonNull
  public final AppCompatTextView timeCounterTv;

  @NonNull
  public final AppCompatTextView tipsTv;

  /**
   * Parameters follow alphabetical field order rather than the order of views in the layout, so
   * the subclass must cast each array slot to the matching parameter. Three parameters are
   * AppCompatTextView, so swapping any two of getCodeTv, timeCounterTv and tipsTv would compile
   * and quietly mix them up.
   */
  public LayoutLoginEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat contentLayout, AppCompatTextView getCodeTv, AppCompatEditText inputEdit,
      CheckableImageView textVisibilityIv, AppCompatTextView timeCounterTv,
      AppCompatTextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.getCodeTv = getCodeTv;
    this.inputEdit = inputEdit;
    this.textVisibilityIv = textVisibilityIv;
    this.timeCounterTv = timeCounterTv;
    this.tipsTv = tipsTv;
  }

  @NonNull
  public static LayoutLoginEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoginEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this three-argument form behaves like the
    // deprecated four-argument form given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginEditTextBinding>inflateInternal(inflater, R.layout.layout_login_edit_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLoginEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginEditTextBinding>inflateInternal(inflater, R.layout.layout_login_edit_text, null, false, component);
  }

  public static LayoutLoginEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLoginEditTextBinding)bind(component, view, R.layout.layout_login_edit_text);
  }
}
