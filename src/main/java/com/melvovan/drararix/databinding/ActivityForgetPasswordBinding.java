/*
 * Holds the views of a password reset screen and a bindable click listener that a subclass applies
 * through setClickListener. The views are a back image, email, code and password editors, and a
 * progress button. The constructor stores them as final fields after the base class has taken the
 * binding component, root and local field count.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.view.LoginEditTextView;
import com.melvovan.drararix.view.progress.MaterialProgressButton;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  public static final int RESERVED;

  static {
    RESERVED = 0;
  }

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LoginEditTextView codeEdit;

  @NonNull
  public final LoginEditTextView emailEdit;

  @NonNull
  public final LoginEditTextView passwordEdit;

  @NonNull
  public final MaterialProgressButton progressButton;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * loginText is accepted between emailEdit and passwordEdit but not stored. Its position still
   * fixes the order in which the caller must pass the later views.
   */
  public ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backImage, LoginEditTextView codeEdit,
      LoginEditTextView emailEdit, AppCompatTextView loginText, LoginEditTextView passwordEdit,
      MaterialProgressButton progressButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.codeEdit = codeEdit;
    this.emailEdit = emailEdit;
    this.passwordEdit = passwordEdit;
    this.progressButton = progressButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
