/*
 * Declares the typed view fields and the click-listener variable for the unregister bottom sheet,
 * along with the static inflate and bind entry points. The subclass resolves the views and passes
 * them up through the constructor, which only stores them, and the subclass also implements the
 * setter. The inflate overloads without a component call the ones that take
 * DataBindingUtil.getDefaultComponent(). Those in turn pass this layout's id to
 * ViewDataBinding.inflateInternal, while bind casts the binding that is looked up for the same
 * layout.
 */
package com.melvovan.drararix.module.login.databinding;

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
import com.melvovan.drararix.module.login.R;



public abstract class LoginBottomSheetDialogUnregisterBinding extends ViewDataBinding {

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
   * Holds the current listener. It is null until setClickListener stores one, and getClickListener
   * reads it back.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public LoginBottomSheetDialogUnregisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accountText, AppCompatImageView backIv,
      LinearLayoutCompat bottom, MaterialButton confirmBtn, AppCompatTextView hintTv,
      CheckableImageView readCiv, CheckedTextView readCtv, LinearLayoutCompat readLayout) {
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
   * The implementation stores the listener in mClickListener, marks it dirty and requests a
   * rebind, so the listener reaches the views on the next pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LoginBottomSheetDialogUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginBottomSheetDialogUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of login_bottom_sheet_dialog_unregister and carry that layout's tag.
   * DataBinderMapperImpl throws for any other tag.
   */
  public static LoginBottomSheetDialogUnregisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBottomSheetDialogUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginBottomSheetDialogUnregisterBinding>inflateInternal(inflater, R.layout.login_bottom_sheet_dialog_unregister, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginBottomSheetDialogUnregisterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot set to false inflates a view tree that is not attached to any
    // parent.
    return ViewDataBinding.<LoginBottomSheetDialogUnregisterBinding>inflateInternal(inflater, R.layout.login_bottom_sheet_dialog_unregister, null, false, component);
  }

  @Deprecated
  public static LoginBottomSheetDialogUnregisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This looks up the binding through the layout id and casts the result to this type.
    return (LoginBottomSheetDialogUnregisterBinding)bind(component, view, R.layout.login_bottom_sheet_dialog_unregister);
  }
}
