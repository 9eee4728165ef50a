/*
 * Declares the settings sheet's typed view references and three bindable variables: an action
 * handler and user and VIP manager objects. Each setter is abstract, so a subclass decides how a
 * new value is stored, marked dirty and written into the profile, status and settings views.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.common.manager.UserManager;
import com.pelnemex.baselib.common.manager.VipManager;

public abstract class BottomSheetDialogSettingsBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView vipStatusText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView settingsText1;

  @NonNull
  public final AppCompatTextView settingsText2;

  @NonNull
  public final AppCompatTextView settingsText3;

  @NonNull
  public final AppCompatTextView settingsText4;

  @NonNull
  public final AppCompatTextView settingsText5;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView logoutText;

  /**
   * Holds the handler for this sheet's actions; the account sheet's binding passes this same type
   * to setOnClickListener.
   */
  @Bindable
  public unnamed.ActionHandler actionHandler;

  @Bindable
  public UserManager userManager;

  /**
   * Like userManager, it is exposed to layout expressions and replaced only through the abstract
   * setter.
   */
  @Bindable
  public VipManager vipManager;

  /**
   * Keeps the passed views in the final fields; the parameter order must match the position used
   * by the subclass's constructor call.
   */
  public BottomSheetDialogSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, AppCompatImageView avatarImage,
      AppCompatTextView nameText, AppCompatTextView emailText, AppCompatTextView vipStatusText,
      ConstraintLayout containerLayout, AppCompatTextView settingsText1,
      AppCompatTextView settingsText2, AppCompatTextView settingsText3,
      AppCompatTextView settingsTextExtra, AppCompatTextView settingsText4,
      AppCompatTextView settingsText5, AppCompatImageView arrowImage,
      AppCompatTextView logoutText) {
    // _localFieldCount is the number of observable fields the concrete binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.vipStatusText = vipStatusText;
    this.containerLayout = containerLayout;
    this.settingsText1 = settingsText1;
    this.settingsText2 = settingsText2;
    this.settingsText3 = settingsText3;
    this.settingsText4 = settingsText4;
    this.settingsText5 = settingsText5;
    this.arrowImage = arrowImage;
    this.logoutText = logoutText;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind.
   */
  public abstract void setActionHandler(@Nullable unnamed.ActionHandler actionHandler);

  /**
   * Implementations store the manager for use by the bound views; null is allowed.
   */
  public abstract void setUserManager(@Nullable UserManager userManager);

  /**
   * Implementations store the manager for use by the bound views; null is allowed.
   */
  public abstract void setVipManager(@Nullable VipManager vipManager);
}
