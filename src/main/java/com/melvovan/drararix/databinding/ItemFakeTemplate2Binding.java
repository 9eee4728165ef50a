/*
 * Abstract binding for an item with a usage text view; the constructor receives that view but
 * keeps no field for it.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFakeTemplate2Binding extends ViewDataBinding {
    public ItemFakeTemplate2Binding(Object bindingComponent, View componentRoot, int fieldCount, AppCompatTextView usageTextView) {
        super(bindingComponent, componentRoot, fieldCount);
    }
}
