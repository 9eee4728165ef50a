/*
 * Exposes the progress button layout's MaterialButton and CircularProgressIndicator as final
 * fields set once by the constructor; there are no bindable variables.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class LayoutMaterialProgressButtonBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final CircularProgressIndicator indicator;

    /**
     * LayoutMaterialProgressButtonBindingImpl passes slot 1 as button and slot 2 as indicator.
     */
    public LayoutMaterialProgressButtonBinding(Object component, View view, int defaultId, MaterialButton button, CircularProgressIndicator indicator
    ) {
        super(component, view, defaultId);
        this.button = button;
        this.indicator = indicator;
    }
}
