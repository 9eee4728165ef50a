/*
 * Holds the views of a login screen plus three bindable values: a title resource, a loading flag
 * and a click listener. The views are a back image, a title, email and phone rows each with a
 * circular progress indicator, and a footer. The constructor receives the views and keeps them as
 * final fields. A concrete subclass must implement the three setters that carry these values to
 * the views.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public static final int RESERVED;

  static {
    RESERVED = 0;
  }

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CircularProgressIndicator emailProgress;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final CircularProgressIndicator phoneProgress;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Boxed Integer, so it stays null until setTitleRes is called.
   */
  @Bindable
  public Integer mTitleRes;

  /**
   * Boxed Boolean, so null is a state distinct from false.
   */
  @Bindable
  public Boolean mLoading;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * googleBtnHint and facebookBtnHint are accepted but not stored, yet the caller's argument order
   * must still match these positions.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, AppCompatTextView titleText,
      CircularProgressIndicator emailProgress, RelativeLayout emailLayout,
      CircularProgressIndicator phoneProgress, RelativeLayout phoneLayout,
      AppCompatTextView googleBtnHint, AppCompatTextView footerText,
      AppCompatTextView facebookBtnHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.emailProgress = emailProgress;
    this.emailLayout = emailLayout;
    this.phoneProgress = phoneProgress;
    this.phoneLayout = phoneLayout;
    this.footerText = footerText;
  }

  public abstract void setTitleRes(@Nullable Integer titleRes);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
