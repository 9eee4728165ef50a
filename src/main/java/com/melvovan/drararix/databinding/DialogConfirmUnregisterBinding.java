/*
 * Abstract view holder for the unregister confirmation dialog, exposing the cancel and confirm
 * buttons. The constructor forwards the binding component, root and field count to ViewDataBinding
 * and takes the content text and guideline alongside the buttons.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmUnregisterBinding extends ViewDataBinding {

    /**
     * No observable fields are tracked, matching the 0 the subclass passes to super.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;

    public DialogConfirmUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton cancelButton,
            com.google.android.material.button.MaterialButton confirmButton,
            androidx.appcompat.widget.AppCompatTextView contentText, androidx.constraintlayout.widget.Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
