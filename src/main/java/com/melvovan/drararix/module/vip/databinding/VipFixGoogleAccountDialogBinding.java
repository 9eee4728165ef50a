/*
 * Gives typed access to the views of the vip_fix_google_account_dialog layout, together with a
 * bindable click listener for it. The constructor receives the four views and stores them in final
 * fields. A concrete subclass supplies setClickListener, while getClickListener reads
 * mClickListener back. The static inflate methods build the view tree through
 * ViewDataBinding.inflateInternal, and the bind methods wrap an existing view. Both use
 * DataBindingUtil's default component unless a component is passed in.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.vip.R;

public abstract class VipFixGoogleAccountDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final Guideline guideline;

  @Bindable
  public android.view.View.OnClickListener mClickListener;

  public VipFixGoogleAccountDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancelBtn, MaterialButton confirmBtn,
      AppCompatTextView contentTv, Guideline guideline) {
    // Java requires the super call first, so the base class receives the component, root view and
    // local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentTv = contentTv;
    this.guideline = guideline;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static VipFixGoogleAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, filling in the default component so
    // callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipFixGoogleAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipFixGoogleAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipFixGoogleAccountDialogBinding>inflateInternal(inflater, R.layout.vip_fix_google_account_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipFixGoogleAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view comes back detached, and no
    // parent applies the layout parameters of its root element.
    return ViewDataBinding.<VipFixGoogleAccountDialogBinding>inflateInternal(inflater, R.layout.vip_fix_google_account_dialog, null, false, component);
  }

  public static VipFixGoogleAccountDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipFixGoogleAccountDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding returned for this layout is an instance of this class.
    return (VipFixGoogleAccountDialogBinding)bind(component, view, R.layout.vip_fix_google_account_dialog);
  }
}
