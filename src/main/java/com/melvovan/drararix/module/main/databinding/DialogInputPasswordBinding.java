/*
 * Holds typed references to the views of the dialog_input_password layout: an EditText for the
 * password, an error text, a tips text, two buttons and a guideline. It also offers static
 * factories that inflate or bind that layout. No binding variables exist, so callers read the
 * input and set the texts through these fields. The short overloads add DataBindingUtil's default
 * component and call the component-taking overloads, which give the layout id to ViewDataBinding.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R$layout;

@SuppressWarnings("unused")
public abstract class DialogInputPasswordBinding extends ViewDataBinding {
  
  @NonNull
  public final MaterialButton cancelBtn;
  
  @NonNull
  public final MaterialButton confirmBtn;
  
  @NonNull
  public final Guideline guideline;
  
  @NonNull
  public final EditText passwordEdit;
  
  @NonNull
  public final TextView passwordErrorTv;
  
  @NonNull
  public final TextView passwordTipsText;
  
  public DialogInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelBtn, MaterialButton confirmBtn, Guideline guideline,
      EditText passwordEdit, TextView passwordErrorTv, TextView passwordTipsText) {
    // The component, root and observed-field count go to the superclass before the fields are
    // assigned; the subclass passes 0 as the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.guideline = guideline;
    this.passwordEdit = passwordEdit;
    this.passwordErrorTv = passwordErrorTv;
    this.passwordTipsText = passwordTipsText;
  }
  
  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true attaches the inflated layout to root; the binding is
    // returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static DialogInputPasswordBinding bind(@NonNull View view) {
    // Binds a view of this layout that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate calls end here with this layout's id.
    return ViewDataBinding.<DialogInputPasswordBinding>inflateInternal(inflater, R$layout.dialog_input_password, root, attachToRoot, component);
  }
  
  @NonNull
  @Deprecated
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogInputPasswordBinding>inflateInternal(inflater, R$layout.dialog_input_password, null, false, component);
  }
  
  @Deprecated
  public static DialogInputPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must belong to this layout.
    return (DialogInputPasswordBinding)bind(component, view, R$layout.dialog_input_password);
  }
}
