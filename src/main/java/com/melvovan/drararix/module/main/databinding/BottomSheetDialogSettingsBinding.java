/*
 * Declares the settings bottom sheet's binding: sixteen final view references filled once by the
 * constructor, and three bindable variables (user manager, VIP manager and click handler).
 * Subclasses must supply the setters, while the getters here just return the stored fields. Every
 * static inflate and bind method resolves to the bottom_sheet_dialog_settings layout, either
 * inflating it through inflateInternal or attaching to an existing view. Overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

import handler.ClickHandler;

import app.user.UserManager;

import vip3.VipManager;

public abstract class BottomSheetDialogSettingsBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so a binding instance keeps the
   * same views for its whole life.
   */
  @NonNull
  public final AppCompatTextView aboutTv;

  @NonNull
  public final AppCompatImageView accountIv;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView communicationTv;

  @NonNull
  public final AppCompatTextView developerApiTv;

  @NonNull
  public final AppCompatTextView expiredTv;

  @NonNull
  public final AppCompatTextView facebookTv;

  @NonNull
  public final AppCompatTextView instagramTv;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView quitTv;

  @NonNull
  public final AppCompatTextView rateTv;

  @NonNull
  public final AppCompatTextView settingText;

  @NonNull
  public final AppCompatTextView shareAppTv;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final AppCompatTextView vipTipsTv;

  /**
   * Public fields backing the getters below; the getters return them unchanged, which is null
   * until something sets them.
   */
  @Bindable
  public UserManager mUserManager;

  @Bindable
  public VipManager mVipManager;

  @Bindable
  public ClickHandler mClickListener;

  public BottomSheetDialogSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aboutTv, AppCompatImageView accountIv, AppCompatImageView closeIv,
      AppCompatTextView communicationTv, AppCompatTextView developerApiTv, AppCompatTextView expiredTv,
      AppCompatTextView facebookTv, AppCompatTextView instagramTv, ConstraintLayout loginLayout,
      AppCompatTextView nameTv, AppCompatTextView quitTv, AppCompatTextView rateTv,
      AppCompatTextView settingText, AppCompatTextView shareAppTv, AppCompatImageView vipIcon,
      AppCompatTextView vipTipsTv) {
    // The superclass constructor must run first in Java, so component, root and observed-field
    // count go up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTv = aboutTv;
    this.accountIv = accountIv;
    this.closeIv = closeIv;
    this.communicationTv = communicationTv;
    this.developerApiTv = developerApiTv;
    this.expiredTv = expiredTv;
    this.facebookTv = facebookTv;
    this.instagramTv = instagramTv;
    this.loginLayout = loginLayout;
    this.nameTv = nameTv;
    this.quitTv = quitTv;
    this.rateTv = rateTv;
    this.settingText = settingText;
    this.shareAppTv = shareAppTv;
    this.vipIcon = vipIcon;
    this.vipTipsTv = vipTipsTv;
  }

  /**
   * Abstract, so the concrete subclass decides how a new user manager reaches the views; the
   * getter below only reads the field it stores.
   */
  public abstract void setUserManager(@Nullable UserManager userManager);

  @Nullable
  public UserManager getUserManager() {
    return mUserManager;
  }

  public abstract void setVipManager(@Nullable VipManager vipManager);

  @Nullable
  public VipManager getVipManager() {
    return mVipManager;
  }

  public abstract void setClickListener(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetDialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetDialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, leaving the caller to add the returned root
    // view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bottom_sheet_dialog_settings and returns the binding typed as this
    // class; the component-taking overloads are marked deprecated, and the ones above cover the
    // default case.
    return ViewDataBinding.<BottomSheetDialogSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_settings, null, false, component);
  }

  public static BottomSheetDialogSettingsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id along with the view so the matching binding can be found; the cast
    // holds only if the view was inflated from this layout.
    return (BottomSheetDialogSettingsBinding)bind(component, view, R.layout.bottom_sheet_dialog_settings);
  }
}
