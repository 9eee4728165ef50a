/*
 * Declares the binding for a user category row: a bindable category field that subclasses fill
 * through setCategory, and a constructor that passes the local field count to ViewDataBinding.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import unnamed.UserCategory;

public abstract class ItemUserCategoryBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @Bindable
    public UserCategory category;

    public ItemUserCategoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCategory(@Nullable UserCategory category);
}
