/*
 * Gives the confirm-unregister dialog typed access to its views: two buttons, a text view and a
 * guideline. A binding comes from inflate, which builds the layout, or from bind, which wraps a
 * view already inflated from it. Both pass DataBindingUtil's default component and cast the
 * library's result to this type, whose constructor stores the views.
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
 * Base binding of the login_dialog_confirm_unregister layout: the views it binds, fixed at construction. It binds no variables.
 */
public abstract class LoginDialogConfirmUnregisterBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton cancelBtn;

    @NonNull
    public final com.google.android.material.button.MaterialButton confirmBtn;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentTv;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. Each view argument must be the matching
     * view of this layout, because the field keeps that reference for the binding's lifetime.
     */
    public LoginDialogConfirmUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton cancelBtn,
            com.google.android.material.button.MaterialButton confirmBtn,
            androidx.appcompat.widget.AppCompatTextView contentTv,
            androidx.constraintlayout.widget.Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.contentTv = contentTv;
        this.guideline = guideline;
    }

    /**
     * With attachToRoot false, the inflated layout is not added to root, and root only supplies
     * layout parameters, as LayoutInflater does.
     */
    @NonNull
    public static LoginDialogConfirmUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (LoginDialogConfirmUnregisterBinding) inflateInternal(inflater, R.layout.login_dialog_confirm_unregister, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginDialogConfirmUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null root and no attaching: the returned view has no parent, so the caller adds
        // binding.getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static LoginDialogConfirmUnregisterBinding bind(@NonNull View view) {
        // Passes this layout's id along with the view so the library looks up the binding that
        // matches it.
        return (LoginDialogConfirmUnregisterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_dialog_confirm_unregister);
    }
}
