/*
 * Abstract binding for a layout whose only bound view is the color list RecyclerView, which the
 * generated subclass supplies through the constructor.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCutoutColorBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final RecyclerView colorList;

    public FragmentCutoutColorBinding(Object bindingComponent, View componentRoot, int fieldCount, RecyclerView colorList) {
        super(bindingComponent, componentRoot, fieldCount);
        this.colorList = colorList;
    }
}
