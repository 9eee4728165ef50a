/*
 * Declares the typed view references and bindable variables for the subscription screen. The
 * setters are left abstract, so a subclass stores each value, marks it dirty and pushes it into
 * the views. Callers supply the plan choice and a single click listener, and the subclass turns
 * them into the period text and the shared button handlers.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVipBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView hint5Text;

  @NonNull
  public final AppCompatImageView heroImage;

  @NonNull
  public final AppCompatTextView payDescText;

  @NonNull
  public final LinearLayoutCompat payButton;

  @NonNull
  public final AppCompatTextView payText;

  @NonNull
  public final AppCompatTextView appNameText;

  @NonNull
  public final AppCompatTextView monthlyButton;

  @NonNull
  public final AppCompatTextView yearlyButton;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final AppCompatTextView restoreText;

  @NonNull
  public final RecyclerView vipRecycler;

  /**
   * Holds the plan choice as a nullable Boolean; the implementation treats null as false when it
   * builds the period text.
   */
  @Bindable
  public Boolean subscriptionYearly;

  /**
   * One listener is shared by every clickable control, so the handler must tell them apart by the
   * clicked view.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Receives views in the order the subclass reads them from its mapped array; the parameter order
   * must match that call position by position.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImage, LinearLayoutCompat bottomLayout,
      AppCompatImageView backButton, Guideline guideline, TextView hint1Text,
      AppCompatTextView hint2Text, AppCompatTextView hint3Text, AppCompatTextView hint4Text,
      AppCompatTextView hint5Text, AppCompatImageView heroImage, View line1, View line2,
      AppCompatTextView payDescText, LinearLayoutCompat payButton, AppCompatTextView payText,
      AppCompatTextView appNameText, AppCompatTextView monthlyButton,
      AppCompatTextView yearlyButton, AppCompatTextView subscribeSpecificationText,
      RelativeLayout topBar, AppCompatTextView restoreText, RecyclerView vipRecycler) {
    // _localFieldCount is the number of observable fields this binding watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.bottomLayout = bottomLayout;
    this.backButton = backButton;
    this.hint5Text = hint5Text;
    this.heroImage = heroImage;
    this.payDescText = payDescText;
    this.payButton = payButton;
    this.payText = payText;
    this.appNameText = appNameText;
    this.monthlyButton = monthlyButton;
    this.yearlyButton = yearlyButton;
    this.topBar = topBar;
    this.restoreText = restoreText;
    this.vipRecycler = vipRecycler;
  }

  /**
   * Implementations record the listener, set its dirty bit and request a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * A null value shows the monthly suffix text, since null unboxes to false.
   */
  public abstract void setSubscriptionYearly(@Nullable Boolean subscriptionYearly);
}
