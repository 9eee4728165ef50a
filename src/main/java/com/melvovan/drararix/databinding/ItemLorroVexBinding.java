package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.cut.LorroVexView;

/**
 * Item binding that holds only the LorroVexView. It has no variables, so nothing is rebound
 * into it.
 */
public abstract class ItemLorroVexBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final LorroVexView cutoutView;

    public ItemLorroVexBinding(Object bindingComponent, View componentRoot, int fieldCount, LorroVexView cutoutView) {
        super(bindingComponent, componentRoot, fieldCount);
        this.cutoutView = cutoutView;
    }
}
