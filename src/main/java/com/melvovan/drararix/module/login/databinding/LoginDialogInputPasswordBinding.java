/*
 * Gives the password-input dialog typed access to its views: a password field, an error text, a
 * tips text, two buttons and a guideline. A binding is created either by inflating the
 * login_dialog_input_password layout or by wrapping a view already inflated from it. Both routes
 * use DataBindingUtil's default component and cast the result to this type.
 */
package com.melvovan.drararix.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.login.R;

/**
 * Base binding of the login_dialog_input_password layout: the views it binds, fixed at construction. It binds no variables.
 */
public abstract class LoginDialogInputPasswordBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton cancelBtn;

    @NonNull
    public final com.google.android.material.button.MaterialButton confirmBtn;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    /**
     * This is the EditText instance the layout shows, so reading or setting its text here changes
     * the dialog directly.
     */
    @NonNull
    public final android.widget.EditText passwordEdit;

    @NonNull
    public final android.widget.TextView passwordErrorTv;

    @NonNull
    public final android.widget.TextView passwordTipsText;

    /**
     * Arguments arrive in field order, not layout order, so a caller must match each view to its
     * parameter by role. The two TextViews share a type, so swapping them still compiles.
     */
    public LoginDialogInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton cancelBtn,
            com.google.android.material.button.MaterialButton confirmBtn,
            androidx.constraintlayout.widget.Guideline guideline,
            android.widget.EditText passwordEdit,
            android.widget.TextView passwordErrorTv,
            android.widget.TextView passwordTipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.guideline = guideline;
        this.passwordEdit = passwordEdit;
        this.passwordErrorTv = passwordErrorTv;
        this.passwordTipsText = passwordTipsText;
    }

    /**
     * attachToRoot true adds the new layout to root. False leaves it detached and uses root only
     * for layout parameters.
     */
    @NonNull
    public static LoginDialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (LoginDialogInputPasswordBinding) inflateInternal(inflater, R.layout.login_dialog_input_password, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginDialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginDialogInputPasswordBinding bind(@NonNull View view) {
        return (LoginDialogInputPasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_dialog_input_password);
    }
}
