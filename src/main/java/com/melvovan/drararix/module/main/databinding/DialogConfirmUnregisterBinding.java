/*
 * Holds typed references to the views of the dialog_confirm_unregister layout, namely two buttons,
 * a text view and a guideline, together with static factories that inflate or bind it. There are
 * no binding variables, so callers work with the view fields directly. The short inflate and bind
 * overloads use DataBindingUtil's default component and call the component-taking overloads, which
 * pass the layout id to ViewDataBinding.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R$layout;

@SuppressWarnings("unused")
public abstract class DialogConfirmUnregisterBinding extends ViewDataBinding {
  
  @NonNull
  public final MaterialButton cancelBtn;
  
  @NonNull
  public final MaterialButton confirmBtn;
  
  @NonNull
  public final AppCompatTextView contentTv;
  
  @NonNull
  public final Guideline guideline;
  
  public DialogConfirmUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelBtn, MaterialButton confirmBtn, AppCompatTextView contentTv,
      Guideline guideline) {
    // The component, root and observed-field count go to the superclass first; the subclass passes
    // 0 as the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentTv = contentTv;
    this.guideline = guideline;
  }
  
  @NonNull
  public static DialogConfirmUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the inflated layout to root; the binding is
    // returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static DialogConfirmUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static DialogConfirmUnregisterBinding bind(@NonNull View view) {
    // Binds a view of this layout that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static DialogConfirmUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches ViewDataBinding with this layout's id.
    return ViewDataBinding.<DialogConfirmUnregisterBinding>inflateInternal(inflater, R$layout.dialog_confirm_unregister, root, attachToRoot, component);
  }
  
  @NonNull
  @Deprecated
  public static DialogConfirmUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogConfirmUnregisterBinding>inflateInternal(inflater, R$layout.dialog_confirm_unregister, null, false, component);
  }
  
  @Deprecated
  public static DialogConfirmUnregisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to come from this layout.
    return (DialogConfirmUnregisterBinding)bind(component, view, R$layout.dialog_confirm_unregister);
  }
}
