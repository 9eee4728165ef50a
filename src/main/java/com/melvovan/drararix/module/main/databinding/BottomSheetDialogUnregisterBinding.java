/*
 * Holds typed references to the views of the bottom_sheet_dialog_unregister layout and one
 * bindable click-listener variable, and offers static factories that inflate or bind that layout.
 * The short inflate and bind overloads pass DataBindingUtil's default component to the
 * component-taking overloads, which hand the layout id to ViewDataBinding. The concrete subclass
 * supplies the view references through the constructor and implements setClickListener; the view
 * fields are final, so they stay fixed once construction ends.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.common.view.CheckableImageView;
import com.melvovan.drararix.module.main.R$layout;

import vc.a_2;

@SuppressWarnings("unused")
public abstract class BottomSheetDialogUnregisterBinding extends ViewDataBinding {
  
  @NonNull
  public final AppCompatTextView accountText;
  
  @NonNull
  public final AppCompatImageView backIv;
  
  @NonNull
  public final LinearLayoutCompat bottom;
  
  @NonNull
  public final MaterialButton confirmBtn;
  
  @NonNull
  public final AppCompatTextView hintTv;
  
  @NonNull
  public final CheckableImageView readCiv;
  
  @NonNull
  public final CheckedTextView readCtv;
  
  @NonNull
  public final LinearLayoutCompat readLayout;
  
  /**
   * Backing value for getClickListener, tracked as a bindable property. The subclass's
   * setClickListener writes it and marks it dirty, so assigning this public field directly does
   * not push the listener onto any view.
   */
  @Bindable
  public a_2 mClickListener;
  
  public BottomSheetDialogUnregisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accountText, AppCompatImageView backIv,
      LinearLayoutCompat bottom, MaterialButton confirmBtn, AppCompatTextView hintTv,
      CheckableImageView readCiv, CheckedTextView readCtv, LinearLayoutCompat readLayout) {
    // The superclass receives the component, root and count of observed local fields before any
    // view field is assigned; the subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountText = accountText;
    this.backIv = backIv;
    this.bottom = bottom;
    this.confirmBtn = confirmBtn;
    this.hintTv = hintTv;
    this.readCiv = readCiv;
    this.readCtv = readCtv;
    this.readLayout = readLayout;
  }
  
  /**
   * The subclass stores the listener, flags it as changed and schedules a rebind; null is
   * accepted.
   */
  public abstract void setClickListener(@Nullable a_2 clickListener);
  
  @Nullable
  public a_2 getClickListener() {
    return mClickListener;
  }
  
  @NonNull
  public static BottomSheetDialogUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; the
    // binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static BottomSheetDialogUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static BottomSheetDialogUnregisterBinding bind(@NonNull View view) {
    // Binds a view of this layout that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static BottomSheetDialogUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with this layout's id.
    return ViewDataBinding.<BottomSheetDialogUnregisterBinding>inflateInternal(inflater, R$layout.bottom_sheet_dialog_unregister, root, attachToRoot, component);
  }
  
  @NonNull
  @Deprecated
  public static BottomSheetDialogUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<BottomSheetDialogUnregisterBinding>inflateInternal(inflater, R$layout.bottom_sheet_dialog_unregister, null, false, component);
  }
  
  @Deprecated
  public static BottomSheetDialogUnregisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding's bind is cast to this type, so the view must come from this
    // layout.
    return (BottomSheetDialogUnregisterBinding)bind(component, view, R$layout.bottom_sheet_dialog_unregister);
  }
}
