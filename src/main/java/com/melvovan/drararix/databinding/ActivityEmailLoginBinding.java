/*
 * Declares typed view handles and bindable state for an email login screen. The constructor
 * receives the views and keeps six of them as final fields: back image, title, email editor, hint
 * text, link text and login button. mLoading, mEmail and mClickListener hold values that a
 * concrete subclass must apply through the three abstract setters. The base ViewDataBinding
 * receives the binding component, root and local field count before any field here is assigned.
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

public abstract class ActivityEmailLoginBinding extends ViewDataBinding {
  public static final int RESERVED;

  static {
    RESERVED = 0;
  }

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LoginEditTextView emailEdit;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final MaterialProgressButton loginButton;

  /**
   * Boxed Boolean, so it can stay null until setLoading is first called; null is a separate state
   * from false.
   */
  @Bindable
  public Boolean mLoading;

  @Bindable
  public String mEmail;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The views arrive as positional arguments, so the caller's argument order must match this
   * parameter list exactly.
   */
  public ActivityEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, AppCompatTextView titleText, LoginEditTextView emailEdit,
      AppCompatTextView hintText, AppCompatTextView linkText, MaterialProgressButton loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.emailEdit = emailEdit;
    this.hintText = hintText;
    this.linkText = linkText;
    this.loginButton = loginButton;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmail(@Nullable String email);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
