/*
 * Binds the item_blank layout, which exposes only its root view; inflate goes through
 * ViewDataBinding.inflateInternal, which builds the concrete subclass for that layout.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;

/**
 * Binding of item_blank: its root.
 */
public abstract class ItemBlankBinding extends ViewDataBinding {
    /**
     * Public, so a subclass outside this package can extend it too; no view fields are passed
     * along.
     */
    public ItemBlankBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast is needed because this call is not given a type argument.
        return (ItemBlankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_blank, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
