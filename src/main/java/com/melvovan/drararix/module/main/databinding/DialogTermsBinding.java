/*
 * Holds the terms dialog views as final fields: a title, a description inside a
 * MaxHeightScrollView, an agree button and a disagree text. The inflate overloads inflate
 * R.layout.dialog_terms through ViewDataBinding, and the bind overloads wrap an existing root.
 * Both cast the result to this type. A subclass locates the views and passes them to the
 * constructor.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.MaxHeightScrollView;
import com.melvovan.drararix.module.main.R;

public abstract class DialogTermsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton agreeBtn;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView disagreeTv;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The parameters follow the field names in alphabetical order. The subclass passes bindings[4]
   * as agreeBtn and bindings[1] as titleTv, so reordering parameters here means reordering those
   * casts too.
   */
  public DialogTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton agreeBtn, AppCompatTextView descTv, AppCompatTextView disagreeTv,
      MaxHeightScrollView scrollView, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBtn = agreeBtn;
    this.descTv = descTv;
    this.disagreeTv = disagreeTv;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the global default component; the result is not
    // attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTermsBinding>inflateInternal(inflater, R.layout.dialog_terms, null, false, component);
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the parent is used only to compute the
    // root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogTermsBinding>inflateInternal(inflater, R.layout.dialog_terms, parent, attachToParent, component);
  }

  public static DialogTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the lookup done with R.layout.dialog_terms yields a binding of this
    // type.
    return (DialogTermsBinding)bind(component, view, R.layout.dialog_terms);
  }
}
