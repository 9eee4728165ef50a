/*
 * Base binding type for the batch edit popup; it hands the component, root view and field count to
 * ViewDataBinding and declares the constant NONE as 0.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PopBatchEditBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public PopBatchEditBinding(Object component, View view, int defaultId, AppCompatTextView messageTv
    ) {
        super(component, view, defaultId);
    }
}
