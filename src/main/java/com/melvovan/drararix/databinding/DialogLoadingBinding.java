/*
 * Abstract view holder for the loading dialog, keeping only the loadingTv text view as
 * loadingText. The constructor also takes the progress indicator and forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadingBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final android.widget.TextView loadingText;

    public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.progressindicator.CircularProgressIndicator indicator,
            android.widget.TextView loadingTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingText = loadingTv;
    }
}
