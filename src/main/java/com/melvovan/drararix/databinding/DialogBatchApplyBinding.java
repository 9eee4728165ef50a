/*
 * Abstract holder of typed view references for the batch-apply dialog layout, with no bindable
 * variables. A concrete subclass finds the views and passes them to the constructor. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * keeps the apply button, LorroVexView, close image and progress indicator as public final fields.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBatchApplyBinding extends ViewDataBinding {

    /**
     * With zero observable fields, subclasses register no field listeners and onFieldChange has
     * nothing to react to.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final com.google.android.material.button.MaterialButton applyButton;

    @NonNull
    public final com.pelnemex.baselib.view.cut.LorroVexView lorroVexView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImage;

    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;

    public DialogBatchApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton applyButton,
            com.pelnemex.baselib.view.cut.LorroVexView lorroVexView,
            androidx.appcompat.widget.AppCompatImageView closeImage,
            com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator,
            androidx.appcompat.widget.AppCompatTextView tipsTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.lorroVexView = lorroVexView;
        this.closeImage = closeImage;
        this.progressIndicator = progressIndicator;
    }
}
