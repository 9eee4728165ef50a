/*
 * Holds the back image, email editor and next button of an email entry screen, together with a
 * bindable click listener that a subclass applies through setClickListener.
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

public abstract class ActivityInputEmailBinding extends ViewDataBinding {
  public static final int RESERVED;

  static {
    RESERVED = 0;
  }

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LoginEditTextView emailEdit;

  @NonNull
  public final MaterialProgressButton nextButton;

  /**
   * May be null; at rebind the subclass passes it to setOnClickListener, and a null value removes
   * any earlier listener from the targeted view.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * emailText is accepted in second position but not stored; the subclass's casts rely on this
   * exact parameter order.
   */
  public ActivityInputEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, AppCompatTextView emailText, LoginEditTextView emailEdit,
      MaterialProgressButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.emailEdit = emailEdit;
    this.nextButton = nextButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
