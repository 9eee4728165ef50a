/*
 * Declares the account sheet's typed view references and one bindable action handler, whose
 * abstract setter a subclass implements to attach the handler to the sheet's buttons.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import unnamed.ActionHandler;

public abstract class BottomSheetDialogAccountBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView uidText;

  @NonNull
  public final MaterialButton logoutButton;

  /**
   * The subclass passes this object to setOnClickListener, so it must be usable as a
   * View.OnClickListener.
   */
  @Bindable
  public ActionHandler actionHandler;

  /**
   * Parameters arrive in the order the subclass reads them from its mapped view array.
   */
  public BottomSheetDialogAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accountText, AppCompatImageView closeButton,
      AppCompatTextView uidText, MaterialButton logoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.uidText = uidText;
    this.logoutButton = logoutButton;
  }

  public abstract void setActionHandler(@Nullable ActionHandler actionHandler);
}
