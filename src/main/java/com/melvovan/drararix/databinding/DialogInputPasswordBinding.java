/*
 * Abstract view holder for the password input dialog, exposing the cancel and confirm buttons, the
 * EditText for the password and the TextView for an error message. The constructor hands the
 * binding component, root and field count to ViewDataBinding. The subclass passes in the guideline
 * and tips text along with the kept views.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputPasswordBinding extends ViewDataBinding {

    /**
     * With zero fields, ViewDataBinding sets up no field listeners for this layout.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;

    @NonNull
    public final android.widget.EditText passwordEdit;

    @NonNull
    public final android.widget.TextView passwordErrorText;

    public DialogInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton cancelButton,
            com.google.android.material.button.MaterialButton confirmButton,
            androidx.constraintlayout.widget.Guideline guideline,
            android.widget.EditText passwordEdit, android.widget.TextView passwordErrorText,
            android.widget.TextView passwordTipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.passwordEdit = passwordEdit;
        this.passwordErrorText = passwordErrorText;
    }
}
