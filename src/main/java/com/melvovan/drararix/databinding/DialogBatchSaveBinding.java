/*
 * Abstract view holder for the batch-save dialog, keeping the LorroVexView as cutoutView and the
 * processTv text view as processText. The constructor passes the binding component, root and field
 * count to ViewDataBinding; a subclass supplies the views it found in the layout.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBatchSaveBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final com.pelnemex.baselib.view.cut.LorroVexView cutoutView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView processText;

    public DialogBatchSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.pelnemex.baselib.view.cut.LorroVexView cutoutView,
            com.pelnemex.baselib.view.NewLoadingView loadingView, androidx.appcompat.widget.AppCompatTextView processTv,
            androidx.appcompat.widget.AppCompatTextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cutoutView = cutoutView;
        this.processText = processTv;
    }

}
