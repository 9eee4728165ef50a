/*
 * Gives typed access to the back icon, email text, LoginEditTextView input and progress button of
 * login_input_email_activity, together with one bindable click listener. The static bind and
 * inflate overloads without a component parameter pass DataBindingUtil's default component to the
 * deprecated overloads. Those call the base class with R.layout.login_input_email_activity and
 * cast the result to this type. The listener changes only through setClickListener, implemented in
 * LoginInputEmailActivityBindingImpl, and getClickListener returns the stored field.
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

public abstract class LoginInputEmailActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatTextView emailText;

    @NonNull
    public final LoginEditTextView loginEdit;

    @NonNull
    public final MaterialProgressButton progressBtn;

    /**
     * Null until setClickListener runs; the Impl applies it to backIv alone.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The Impl passes the views from bindings slots 1 to 4, in parameter order.
     */
    public LoginInputEmailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backIv, AppCompatTextView emailText, LoginEditTextView loginEdit,
            MaterialProgressButton progressBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.emailText = emailText;
        this.loginEdit = loginEdit;
        this.progressBtn = progressBtn;
    }

    /**
     * The view must be the root of login_input_email_activity, or the cast in the two-argument
     * overload fails.
     */
    public static LoginInputEmailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginInputEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginInputEmailActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LoginInputEmailActivityBinding)bind(component, view, R.layout.login_input_email_activity);
    }

    @Deprecated
    @NonNull
    public static LoginInputEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LoginInputEmailActivityBinding)inflateInternal(inflater, R.layout.login_input_email_activity, root, attachToRoot, component);
    }

    /**
     * Equivalent to passing a null parent with attachToRoot false.
     */
    @NonNull
    public static LoginInputEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginInputEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LoginInputEmailActivityBinding)inflateInternal(inflater, R.layout.login_input_email_activity, null, false, component);
    }

    /**
     * The Impl stores the listener, sets its dirty bit and requests a rebind; the change reaches
     * the view later, in executeBindings.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
