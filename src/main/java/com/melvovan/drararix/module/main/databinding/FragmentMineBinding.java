/*
 * Binds the fragment_mine layout to a fixed set of typed view references and one click-listener
 * variable. Callers get an instance through the static bind or inflate methods. Each of these
 * sends the layout id R.layout.fragment_mine to the data binding library and casts the result to
 * this type. A concrete subclass fills the view fields through the constructor and implements
 * setClickListener. The view fields are final and set once, so adding, removing or retyping a view
 * in the layout also changes the constructor signature and every caller of it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

import listener.DebouncedClickListener;

/**
 * Abstract so that view lookup and expression evaluation live in a subclass, while code holding
 * this type only touches the public view fields, the listener accessor and the static factories.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aboutTv;

  @NonNull
  public final AppCompatImageView accountIv;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final AppCompatTextView communicationTv;

  @NonNull
  public final AppCompatTextView developerApiTv;

  @NonNull
  public final LinearLayoutCompat expiredDateLayout;

  @NonNull
  public final AppCompatTextView expiredTv;

  @NonNull
  public final AppCompatTextView facebookTv;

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
  public final AppCompatTextView questionnaireTv;

  @NonNull
  public final AppCompatTextView quitTv;

  @NonNull
  public final AppCompatTextView rateTv;

  @NonNull
  public final AppCompatImageView rightArrowIv;

  @NonNull
  public final AppCompatTextView shareAppTv;

  @NonNull
  public final View topBlankView;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * Holds the listener last passed to setClickListener and is null until then; getClickListener
   * returns it directly. The subclass applies it to the layout's clickable views on the next
   * binding pass.
   */
  @Bindable
  protected DebouncedClickListener mClickListener;

  /**
   * Takes each view in the same order as the field declarations. Most parameters share the type
   * AppCompatTextView, so swapping two arguments would still compile and would store a view in the
   * wrong field.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aboutTv, AppCompatImageView accountIv, ConstraintLayout accountLayout,
      AppCompatImageView bgIv, AppCompatTextView communicationTv,
      AppCompatTextView developerApiTv, LinearLayoutCompat expiredDateLayout,
      AppCompatTextView expiredTv, AppCompatTextView facebookTv, ConstraintLayout loginLayout,
      AppCompatTextView loginTv, AppCompatTextView memberPointsText,
      AppCompatTextView memberPointsTv, AppCompatTextView monthPointsExpireTv,
      AppCompatTextView monthPointsText, AppCompatTextView monthPointsTv,
      AppCompatTextView nameTv, AppCompatTextView orderManageTv,
      AppCompatTextView permanentPointsText, AppCompatTextView permanentPointsTv,
      ConstraintLayout pointsLayout, AppCompatTextView questionnaireTv, AppCompatTextView quitTv,
      AppCompatTextView rateTv, AppCompatImageView rightArrowIv, AppCompatTextView shareAppTv,
      View topBlankView, AppCompatImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTv = aboutTv;
    this.accountIv = accountIv;
    this.accountLayout = accountLayout;
    this.bgIv = bgIv;
    this.communicationTv = communicationTv;
    this.developerApiTv = developerApiTv;
    this.expiredDateLayout = expiredDateLayout;
    this.expiredTv = expiredTv;
    this.facebookTv = facebookTv;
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
    this.questionnaireTv = questionnaireTv;
    this.quitTv = quitTv;
    this.rateTv = rateTv;
    this.rightArrowIv = rightArrowIv;
    this.shareAppTv = shareAppTv;
    this.topBlankView = topBlankView;
    this.vipIcon = vipIcon;
  }

  /**
   * Implementations must store the listener and schedule a rebind so the new value reaches the
   * views. Null is accepted and clears the views' click listeners on the next pass.
   */
  public abstract void setClickListener(@Nullable DebouncedClickListener clickListener);

  @Nullable
  public DebouncedClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component. rootView must be the root of an inflated fragment_mine
   * layout, because the cast assumes that the binding found for it is this type.
   */
  public static FragmentMineBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, the returned root is not
    // added to root, which then only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View rootView, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, rootView, R.layout.fragment_mine);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view gets no parent layout
    // parameters until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }
}
