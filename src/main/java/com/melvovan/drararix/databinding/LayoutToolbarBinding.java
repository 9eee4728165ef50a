/*
 * Base binding type for the toolbar layout; it declares no fields and passes only the component,
 * root view and field count to ViewDataBinding.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

    public LayoutToolbarBinding(Object component, View view, int defaultId, AppCompatImageView backIv, MaterialButton rightBtn, TextView titleTv
    ) {
        super(component, view, defaultId);
    }
}
