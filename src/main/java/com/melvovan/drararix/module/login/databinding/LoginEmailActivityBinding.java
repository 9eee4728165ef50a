/*
 * Holds typed references to the views of the login_email_activity layout, plus three bindable
 * values: a click listener, an email string and a login flag. It also offers static entry points
 * that either inflate that layout or attach to a view that is already inflated. Each entry point
 * ends in ViewDataBinding's bind or inflateInternal with R.layout.login_email_activity, and the
 * result is cast to this type, so the object returned is a subclass that supplies the abstract
 * setters. Callers change values through those setters, and the getters only read back the stored
 * fields.
 */
package com.melvovan.drararix.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.LoginEditTextView;
import com.melvovan.drararix.lib.base.view.MaterialProgressButton;
import com.melvovan.drararix.module.login.R;

public abstract class LoginEmailActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatTextView forgetPwdTv;

    @NonNull
    public final LoginEditTextView loginEdit;

    @NonNull
    public final AppCompatTextView loginText;

    @NonNull
    public final AppCompatTextView loginTipsTv;

    @NonNull
    public final MaterialProgressButton progressBtn;

    /**
     * Every bindable field starts null and changes only through a subclass setter, so each getter
     * returns whatever value was last stored.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public String mEmail;

    /**
     * Boxed, so null is a valid state that is distinct from false, and code reading it must handle
     * that case.
     */
    @Bindable
    public Boolean mIsLogin;

    /**
     * The six views arrive already looked up by the subclass and are only stored here;
     * _localFieldCount tells the base class how many observable fields it tracks.
     */
    public LoginEmailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backIv, AppCompatTextView forgetPwdTv, LoginEditTextView loginEdit,
            AppCompatTextView loginText, AppCompatTextView loginTipsTv,
            MaterialProgressButton progressBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.forgetPwdTv = forgetPwdTv;
        this.loginEdit = loginEdit;
        this.loginText = loginText;
        this.loginTipsTv = loginTipsTv;
        this.progressBtn = progressBtn;
    }

    /**
     * Fills in DataBindingUtil's default component and forwards to the two-argument overload,
     * which casts the result; the view must be the root of login_email_activity for that cast to
     * hold.
     */
    public static LoginEmailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginEmailActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginEmailActivityBinding)bind(component, view, R.layout.login_email_activity);
    }

    @Deprecated
    @NonNull
    public static LoginEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LoginEmailActivityBinding)inflateInternal(inflater, R.layout.login_email_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, through the overload below that passes null
     * and false.
     */
    @NonNull
    public static LoginEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LoginEmailActivityBinding)inflateInternal(inflater, R.layout.login_email_activity, null, false, component);
    }

    /**
     * Abstract: the concrete subclass decides how a new value reaches the views, while
     * getClickListener only reads mClickListener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setEmail(@Nullable String email);

    @Nullable
    public String getEmail() {
        return mEmail;
    }

    public abstract void setIsLogin(@Nullable Boolean isLogin);

    @Nullable
    public Boolean getIsLogin() {
        return mIsLogin;
    }
}
