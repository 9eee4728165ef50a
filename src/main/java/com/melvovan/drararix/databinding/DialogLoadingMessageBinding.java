/*
 * Abstract holder for the loading-message dialog that exposes no view fields; the constructor
 * takes a LoadingView and forwards the binding component, root and field count to ViewDataBinding.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadingMessageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    public DialogLoadingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.pelnemex.baselib.view.LoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
