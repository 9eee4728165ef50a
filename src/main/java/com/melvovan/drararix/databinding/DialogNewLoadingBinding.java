/*
 * Abstract holder for the new-loading dialog with no view fields; the constructor takes a
 * NewLoadingView and forwards the binding component, root and field count to ViewDataBinding.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogNewLoadingBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    public DialogNewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.pelnemex.baselib.view.NewLoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
