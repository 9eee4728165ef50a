/*
 * Holds the views of login_oversea_activity: a close icon, an email-login text, two RelativeLayout
 * rows each paired with a CircularProgressIndicator, and three further text views. It also holds
 * three bindable values: a click listener, a processing flag and a login type. The static
 * factories resolve DataBindingUtil's default component, then call the base class with
 * R.layout.login_oversea_activity and cast the result to this type. Each value is changed through
 * an abstract setter that the concrete subclass implements, and it is read back from its field
 * through a plain getter.
 */
package com.melvovan.drararix.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvovan.drararix.module.login.R;

public abstract class LoginOverseaActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final AppCompatTextView emailLoginTv;

    @NonNull
    public final CircularProgressIndicator facebookIndicator;

    @NonNull
    public final RelativeLayout facebookLoginLayout;

    @NonNull
    public final CircularProgressIndicator googleIndicator;

    @NonNull
    public final RelativeLayout googleLoginLayout;

    @NonNull
    public final AppCompatTextView orTv;

    @NonNull
    public final AppCompatTextView policyTv;

    @NonNull
    public final AppCompatTextView welcomeTv;

    /**
     * Starts null; getClickListener returns the stored reference as is.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Boxed Boolean, so null (never set) is a separate state from false.
     */
    @Bindable
    public Boolean mIsProcessing;

    /**
     * Nothing here limits the value, and null is allowed, so any reader must cope with an unset
     * type.
     */
    @Bindable
    public Integer mLoginType;

    /**
     * Stores nine views passed in by the subclass, with no lookup or checks here.
     */
    public LoginOverseaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView closeIv, AppCompatTextView emailLoginTv,
            CircularProgressIndicator facebookIndicator, RelativeLayout facebookLoginLayout,
            CircularProgressIndicator googleIndicator, RelativeLayout googleLoginLayout,
            AppCompatTextView orTv, AppCompatTextView policyTv, AppCompatTextView welcomeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.emailLoginTv = emailLoginTv;
        this.facebookIndicator = facebookIndicator;
        this.facebookLoginLayout = facebookLoginLayout;
        this.googleIndicator = googleIndicator;
        this.googleLoginLayout = googleLoginLayout;
        this.orTv = orTv;
        this.policyTv = policyTv;
        this.welcomeTv = welcomeTv;
    }

    /**
     * The view must be the root of login_oversea_activity for the cast in the overload below to
     * hold.
     */
    public static LoginOverseaActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only provides layout parameters, and the caller adds the
     * returned view itself.
     */
    @NonNull
    public static LoginOverseaActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginOverseaActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LoginOverseaActivityBinding)bind(component, view, R.layout.login_oversea_activity);
    }

    @Deprecated
    @NonNull
    public static LoginOverseaActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LoginOverseaActivityBinding)inflateInternal(inflater, R.layout.login_oversea_activity, root, attachToRoot, component);
    }

    /**
     * Same as passing a null parent and false, via the overload below.
     */
    @NonNull
    public static LoginOverseaActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginOverseaActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LoginOverseaActivityBinding)inflateInternal(inflater, R.layout.login_oversea_activity, null, false, component);
    }

    /**
     * The subclass decides how the listener reaches the views; the getter below only returns
     * mClickListener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Abstract: only the subclass defines how the processing flag affects the views;
     * getIsProcessing just returns the last value stored.
     */
    public abstract void setIsProcessing(@Nullable Boolean isProcessing);

    @Nullable
    public Boolean getIsProcessing() {
        return mIsProcessing;
    }

    /**
     * Abstract, with the effect on the views left to the subclass; getLoginType returns the stored
     * Integer, which may be null.
     */
    public abstract void setLoginType(@Nullable Integer loginType);

    @Nullable
    public Integer getLoginType() {
        return mLoginType;
    }
}
