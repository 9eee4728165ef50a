/*
 * Gives typed access to the single Chip of the item_photo_category layout. inflate creates the
 * tree through DataBindingUtil's default component and casts the library's result to this type.
 * With attachToRoot true the tree is added to root; with false, root only supplies layout params.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import com.google.android.material.chip.Chip;

import com.melvovan.drararix.module.photo.R;

/**
 * Binding of item_photo_category: chip.
 */
public abstract class ItemPhotoCategoryBinding extends ViewDataBinding {
    @NonNull
    public final Chip chip;

    /**
     * The constructor is public, but the chip must already have been found in the inflated tree
     * before it is passed here.
     */
    public ItemPhotoCategoryBinding(Object bindingComponent, View root, int localFieldCount, Chip chip) {
        super(bindingComponent, root, localFieldCount);
        this.chip = chip;
    }

    @NonNull
    public static ItemPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ItemPhotoCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_category, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
