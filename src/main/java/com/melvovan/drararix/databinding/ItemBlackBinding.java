/*
 * Abstract binding for a layout with no named views or variables; it only passes its root upward.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBlackBinding extends ViewDataBinding {
    public ItemBlackBinding(Object bindingComponent, View componentRoot, int fieldCount) {
        super(bindingComponent, componentRoot, fieldCount);
    }
}
