/*
 * Declares the typed view holder for the activity_mine layout: one final, non-null field for each
 * view that has an id, plus static factories that either inflate the layout or wrap a view that is
 * already inflated. The public inflate and bind overloads forward to their deprecated twins,
 * adding DataBindingUtil.getDefaultComponent(). Those twins hand the layout id to ViewDataBinding,
 * which builds the concrete binding. The concrete subclass passes the views to the constructor in
 * parameter order, so the parameter list, the field assignments and every caller must stay in
 * step. The class declares no bindable variables, so it only exposes views.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

/**
 * Abstract so that a layout-specific subclass can implement the rebind hooks of ViewDataBinding;
 * callers normally get an instance from inflate or bind rather than from the constructor.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aboutTv;

  @NonNull
  public final AppCompatImageView accountIv;

  @NonNull
  public final ConstraintLayout accountLayout;

  /**
   * Typed as a plain View, so only base View methods are available without a cast; the numbered
   * dividers, communicationDivider, educationDivider and topBlankView share this type.
   */
  @NonNull
  public final View norlaNexDivider;

  @NonNull
  public final AppCompatTextView norlaNexTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final View communicationDivider;

  @NonNull
  public final AppCompatTextView communicationTv;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView developerApiTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatTextView educationDiscountTv;

  @NonNull
  public final View educationDivider;

  @NonNull
  public final LinearLayoutCompat expiredDateLayout;

  @NonNull
  public final AppCompatTextView expiredTv;

  @NonNull
  public final AppCompatTextView facebookTv;

  @NonNull
  public final AppCompatTextView feedbackTv;

  @NonNull
  public final AppCompatTextView feedbackTv1;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final AppCompatTextView loginTv;

  @NonNull
  public final AppCompatTextView memberPointsText;

  @NonNull
  public final AppCompatTextView memberPointsTv;

  @NonNull
  public final AppCompatTextView monthPointsExpireTv;

  @NonNull
  public final AppCompatTextView monthPointsText;

  @NonNull
  public final AppCompatTextView monthPointsTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView orderManageTv;

  @NonNull
  public final AppCompatTextView permanentPointsText;

  @NonNull
  public final AppCompatTextView permanentPointsTv;

  @NonNull
  public final ConstraintLayout pointsLayout;

  @NonNull
  public final AppCompatImageView proIv;

  @NonNull
  public final AppCompatTextView questionnaireTv;

  @NonNull
  public final AppCompatTextView quitTv;

  @NonNull
  public final AppCompatTextView rateTv;

  @NonNull
  public final AppCompatImageView rightArrowIv;

  @NonNull
  public final AppCompatTextView serviceOnlineTv;

  @NonNull
  public final AppCompatTextView serviceOnlineTv1;

  @NonNull
  public final AppCompatTextView shareAppTv;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final View topBlankView;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0. Each view argument is stored as it arrives, so the order matters: swapping two
   * arguments of the same type, such as divider1 and divider2, still compiles but gives each field
   * the other's view.
   */
  public ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aboutTv, AppCompatImageView accountIv, ConstraintLayout accountLayout,
      View norlaNexDivider, AppCompatTextView norlaNexTv, AppCompatImageView backIv,
      AppCompatImageView bgIv, View communicationDivider, AppCompatTextView communicationTv,
      LinearLayoutCompat contentLayout, AppCompatTextView developerApiTv, View divider1,
      View divider2, View divider3, View divider4, AppCompatTextView educationDiscountTv,
      View educationDivider, LinearLayoutCompat expiredDateLayout, AppCompatTextView expiredTv,
      AppCompatTextView facebookTv, AppCompatTextView feedbackTv, AppCompatTextView feedbackTv1,
      ConstraintLayout loginLayout, AppCompatTextView loginTv, AppCompatTextView memberPointsText,
      AppCompatTextView memberPointsTv, AppCompatTextView monthPointsExpireTv,
      AppCompatTextView monthPointsText, AppCompatTextView monthPointsTv, AppCompatTextView nameTv,
      AppCompatTextView orderManageTv, AppCompatTextView permanentPointsText,
      AppCompatTextView permanentPointsTv, ConstraintLayout pointsLayout, AppCompatImageView proIv,
      AppCompatTextView questionnaireTv, AppCompatTextView quitTv, AppCompatTextView rateTv,
      AppCompatImageView rightArrowIv, AppCompatTextView serviceOnlineTv,
      AppCompatTextView serviceOnlineTv1, AppCompatTextView shareAppTv, ConstraintLayout titleLayout,
      View topBlankView, AppCompatImageView vipIcon) {
    // The base class keeps the component and the root view; Java requires this call before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTv = aboutTv;
    this.accountIv = accountIv;
    this.accountLayout = accountLayout;
    this.norlaNexDivider = norlaNexDivider;
    this.norlaNexTv = norlaNexTv;
    this.backIv = backIv;
    this.bgIv = bgIv;
    this.communicationDivider = communicationDivider;
    this.communicationTv = communicationTv;
    this.contentLayout = contentLayout;
    this.developerApiTv = developerApiTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.educationDiscountTv = educationDiscountTv;
    this.educationDivider = educationDivider;
    this.expiredDateLayout = expiredDateLayout;
    this.expiredTv = expiredTv;
    this.facebookTv = facebookTv;
    this.feedbackTv = feedbackTv;
    this.feedbackTv1 = feedbackTv1;
    this.loginLayout = loginLayout;
    this.loginTv = loginTv;
    this.memberPointsText = memberPointsText;
    this.memberPointsTv = memberPointsTv;
    this.monthPointsExpireTv = monthPointsExpireTv;
    this.monthPointsText = monthPointsText;
    this.monthPointsTv = monthPointsTv;
    this.nameTv = nameTv;
    this.orderManageTv = orderManageTv;
    this.permanentPointsText = permanentPointsText;
    this.permanentPointsTv = permanentPointsTv;
    this.pointsLayout = pointsLayout;
    this.proIv = proIv;
    this.questionnaireTv = questionnaireTv;
    this.quitTv = quitTv;
    this.rateTv = rateTv;
    this.rightArrowIv = rightArrowIv;
    this.serviceOnlineTv = serviceOnlineTv;
    this.serviceOnlineTv1 = serviceOnlineTv1;
    this.shareAppTv = shareAppTv;
    this.titleLayout = titleLayout;
    this.topBlankView = topBlankView;
    this.vipIcon = vipIcon;
  }

  /**
   * Inflates activity_mine under root and attaches it only when attachToRoot is true; root may be
   * null, in which case the views are built without parent layout params.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, through the deprecated overload that passes null
   * and false.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the public overloads: it passes the layout id, parent, attach flag and
   * component through unchanged to ViewDataBinding.inflateInternal and returns the binding built
   * for that layout.
   */
  @Deprecated
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind for the activity_mine layout id to this type, with an
   * optional component in place of the default.
   */
  @Deprecated
  public static ActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineBinding)bind(component, view, R.layout.activity_mine);
  }
}
