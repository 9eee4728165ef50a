/*
 * Declares the binding for the activity_third_login layout: nine final view references, three
 * bindable variables, and static inflate and bind entry points. The concrete setters for the
 * variables live in a subclass, which records what changed and applies it to the views on the next
 * rebind. The getters only read the stored fields, so they return the last value passed to a
 * setter, not what is currently on screen.
 */
package com.melvovan.drararix.module.logincn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.view.CheckableImageView;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.logincn.R;

public abstract class ActivityThirdLoginBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the mapped layout and stays non-null for
   * the binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatImageView emailLoginIv;

  @NonNull
  public final AppCompatTextView loginTv;

  @NonNull
  public final CheckableImageView policyIv;

  @NonNull
  public final AppCompatTextView policyTv;

  @NonNull
  public final AppCompatImageView qqLoginIv;

  @NonNull
  public final StatusView statusBar;

  @NonNull
  public final LinearLayoutCompat thirdLoginHeader;

  @NonNull
  public final LinearLayout toastLl;

  /**
   * Backing fields for the layout variables start null, and the subclass's binding code treats
   * null as false when unboxing.
   */
  @Bindable
  public Boolean mIsQQInstalled;

  @Bindable
  public Boolean mIsWechatInstalled;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks for change callbacks;
   * the subclass passes 0.
   */
  public ActivityThirdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIv, AppCompatImageView emailLoginIv, AppCompatTextView loginTv,
      CheckableImageView policyIv, AppCompatTextView policyTv, AppCompatImageView qqLoginIv,
      StatusView statusBar, LinearLayoutCompat thirdLoginHeader, LinearLayout toastLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.emailLoginIv = emailLoginIv;
    this.loginTv = loginTv;
    this.policyIv = policyIv;
    this.policyTv = policyTv;
    this.qqLoginIv = qqLoginIv;
    this.statusBar = statusBar;
    this.thirdLoginHeader = thirdLoginHeader;
    this.toastLl = toastLl;
  }

  public abstract void setIsQQInstalled(@Nullable Boolean isQQInstalled);

  public abstract void setIsWechatInstalled(@Nullable Boolean isWechatInstalled);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public Boolean getIsQQInstalled() {
    return mIsQQInstalled;
  }

  @Nullable
  public Boolean getIsWechatInstalled() {
    return mIsWechatInstalled;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and lets the registered mappers create the matching binding for its
    // root.
    return ViewDataBinding.<ActivityThirdLoginBinding>inflateInternal(inflater, R.layout.activity_third_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant always inflates without a parent and detached, so the caller must add the root
    // to a hierarchy.
    return ViewDataBinding.<ActivityThirdLoginBinding>inflateInternal(inflater, R.layout.activity_third_login, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must carry the layout's tag, or the mapper throws.
   */
  public static ActivityThirdLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThirdLoginBinding)bind(component, view, R.layout.activity_third_login);
  }
}
