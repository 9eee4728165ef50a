/*
 * Holds the four views of the quit-app dialog layout as final fields: two buttons, a text view and
 * a guideline. Instances come only from the static inflate and bind factories, which pass
 * R.layout.dialog_quit_app to ViewDataBinding and cast the result. A subclass supplies the view
 * references through the constructor.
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
import com.melvovan.drararix.module.main.R;

public abstract class DialogQuitAppBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final Guideline guideline;

  /**
   * The subclass passes views it has already located, and each field is set once here.
   */
  public DialogQuitAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelBtn, MaterialButton confirmBtn, AppCompatTextView contentTv,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentTv = contentTv;
    this.guideline = guideline;
  }

  @NonNull
  public static DialogQuitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQuitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a detached root, which the caller must add to a
    // window or dialog itself.
    return ViewDataBinding.<DialogQuitAppBinding>inflateInternal(inflater, R.layout.dialog_quit_app, null, false, component);
  }

  @NonNull
  public static DialogQuitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQuitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent during this call.
    return ViewDataBinding.<DialogQuitAppBinding>inflateInternal(inflater, R.layout.dialog_quit_app, parent, attachToParent, component);
  }

  public static DialogQuitAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuitAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that is looked up with the dialog_quit_app layout id.
    return (DialogQuitAppBinding)bind(component, view, R.layout.dialog_quit_app);
  }
}
