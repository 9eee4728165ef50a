/*
 * Exposes the single ColorSelectionView of cutout_color_item and one inflate factory, which passes
 * DataBindingUtil's default component to ViewDataBinding.inflateInternal.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ColorSelectionView;

/**
 * Generated-code gap: the binding of layout cutout_color_item, one colour tile of a colour list.
 */
public abstract class CutoutColorItemBinding extends ViewDataBinding {
    @NonNull
    public final ColorSelectionView colorSelectionView;

    /**
     * This constructor is protected, so only subclasses build it, after finding the view; the
     * other arguments go straight to ViewDataBinding.
     */
    protected CutoutColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ColorSelectionView colorSelectionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorSelectionView = colorSelectionView;
    }

    @NonNull
    public static CutoutColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With a parent and attachToRoot false, the tile takes its layout params from that parent
        // without being added to it.
        return ViewDataBinding.<CutoutColorItemBinding>inflateInternal(inflater, R.layout.cutout_color_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
