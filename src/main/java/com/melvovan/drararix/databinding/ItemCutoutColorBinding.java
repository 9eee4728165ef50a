/*
 * Plain view binding, not a data binding, for an item whose root is the color selection view
 * itself; getRoot returns that same view.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvovan.drararix.view.ColorSelectionView;

public final class ItemCutoutColorBinding implements ViewBinding {
    @NonNull
    public final ColorSelectionView colorView;

    public ItemCutoutColorBinding(@NonNull ColorSelectionView colorView) {
        this.colorView = colorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.colorView;
    }
}
