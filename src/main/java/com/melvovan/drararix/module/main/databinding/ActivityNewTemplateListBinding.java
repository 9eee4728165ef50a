/*
 * Declares the view holder for activity_new_template_list, which exposes ten views and one
 * bindable variable, a click listener. The parent keeps the listener in mClickListener. The
 * concrete subclass implements setClickListener to store it, mark it dirty and rebind, so that its
 * executeBindings attaches the listener to backIv and refreshBtn. The inflate and bind factories
 * forward the same way as other bindings: the public overloads add
 * DataBindingUtil.getDefaultComponent() and call deprecated overloads that pass the
 * activity_new_template_list layout id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R;

public abstract class ActivityNewTemplateListBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final AppCompatImageView errorIv;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final AppCompatTextView errorTipsTv;

  @NonNull
  public final MaterialButton refreshBtn;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView templateRecycler;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * rootLayout arrives like any other view because this layout exposes its root as a public field.
   * The arguments must match the order in which the subclass passes its cast slots.
   */
  public ActivityNewTemplateListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, RecyclerView categoryRecycler,
      AppCompatImageView errorIv, LinearLayoutCompat errorLayout, AppCompatTextView errorTipsTv,
      MaterialButton refreshBtn, ConstraintLayout rootLayout, RecyclerView templateRecycler,
      ConstraintLayout titleLayout, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.categoryRecycler = categoryRecycler;
    this.errorIv = errorIv;
    this.errorLayout = errorLayout;
    this.errorTipsTv = errorTipsTv;
    this.refreshBtn = refreshBtn;
    this.rootLayout = rootLayout;
    this.templateRecycler = templateRecycler;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityNewTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewTemplateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id, parent, attach flag and component unchanged to
    // ViewDataBinding.inflateInternal, which builds the binding for this layout.
    return ViewDataBinding.<ActivityNewTemplateListBinding>inflateInternal(inflater, R.layout.activity_new_template_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewTemplateListBinding>inflateInternal(inflater, R.layout.activity_new_template_list, null, false, component);
  }

  @Deprecated
  public static ActivityNewTemplateListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewTemplateListBinding)bind(component, view, R.layout.activity_new_template_list);
  }

  /**
   * Returns the last value set, possibly null; reading it never schedules a rebind.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract so that the subclass can pair the store with its dirty-flag bookkeeping. A new
   * listener reaches the views only on the next executeBindings.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
