/*
 * Abstract data-binding base for an older template item whose only view is an image view, which
 * the constructor stores as a final field.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTemplateOldBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    public ItemTemplateOldBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
