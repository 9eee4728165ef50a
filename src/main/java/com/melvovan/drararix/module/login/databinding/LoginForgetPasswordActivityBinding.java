/*
 * Exposes the six views of login_forget_password_activity as final fields: three LoginEditTextView
 * inputs, a text view, a back icon and a progress button. It also holds one bindable click
 * listener and provides static bind and inflate factories. The factories without a component
 * parameter pass DataBindingUtil's default component to the deprecated overloads, which call the
 * base class with R.layout.login_forget_password_activity and cast the outcome. The listener is
 * written through the abstract setClickListener and read back through getClickListener.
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

public abstract class LoginForgetPasswordActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final LoginEditTextView codeEdit;

    @NonNull
    public final LoginEditTextView emailEdit;

    @NonNull
    public final AppCompatTextView loginText;

    @NonNull
    public final LoginEditTextView passwordEdit;

    @NonNull
    public final MaterialProgressButton progressBtn;

    /**
     * Starts null; getClickListener returns it as stored, so it reflects the last setter call even
     * before executeBindings has pushed it to the views.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Stores the views in parameter order; the Impl passes them from its bindings array, where
     * codeEdit sits in slot 4 and emailEdit in slot 3, so argument order and slot order differ.
     */
    public LoginForgetPasswordActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView backIv, LoginEditTextView codeEdit,
            LoginEditTextView emailEdit, AppCompatTextView loginText,
            LoginEditTextView passwordEdit, MaterialProgressButton progressBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.codeEdit = codeEdit;
        this.emailEdit = emailEdit;
        this.loginText = loginText;
        this.passwordEdit = passwordEdit;
        this.progressBtn = progressBtn;
    }

    /**
     * Binds an existing view tree; the view has to be the root of login_forget_password_activity
     * for the cast in the overload below to succeed.
     */
    public static LoginForgetPasswordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller still has to
     * add the returned root view to a parent.
     */
    @NonNull
    public static LoginForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginForgetPasswordActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LoginForgetPasswordActivityBinding)bind(component, view, R.layout.login_forget_password_activity);
    }

    @Deprecated
    @NonNull
    public static LoginForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LoginForgetPasswordActivityBinding)inflateInternal(inflater, R.layout.login_forget_password_activity, root, attachToRoot, component);
    }

    /**
     * Same as passing a null parent and false, which the overload below handles.
     */
    @NonNull
    public static LoginForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LoginForgetPasswordActivityBinding)inflateInternal(inflater, R.layout.login_forget_password_activity, null, false, component);
    }

    /**
     * LoginForgetPasswordActivityBindingImpl implements this: it stores the listener, marks the
     * binding dirty and requests a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
