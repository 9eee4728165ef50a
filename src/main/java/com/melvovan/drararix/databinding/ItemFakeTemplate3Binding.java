/*
 * Abstract binding for an item layout with no named views or variables, only the root.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFakeTemplate3Binding extends ViewDataBinding {
    public ItemFakeTemplate3Binding(Object bindingComponent, View componentRoot, int fieldCount) {
        super(bindingComponent, componentRoot, fieldCount);
    }
}
