/*
 * Abstract data-binding base for a photo category item whose only view is a Material chip, stored
 * as a final field by the constructor.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ItemPhotoCategoryBinding extends ViewDataBinding {
    public static final int layoutId;
    @NonNull
    public final Chip chip;

    public ItemPhotoCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

    static {
        layoutId = 0;
    }
}
