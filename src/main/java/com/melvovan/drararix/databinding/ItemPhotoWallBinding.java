/*
 * Abstract data-binding base for a photo wall cell: an image plus a check view from the base
 * library's CheckCountView. A subclass finds both views and passes them to the constructor, which
 * keeps them as final fields.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.CheckCountView;

public abstract class ItemPhotoWallBinding extends ViewDataBinding {
    public static final int layoutId;
    @NonNull
    public final CheckCountView checkView;
    @NonNull
    public final AppCompatImageView image;

    public ItemPhotoWallBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckCountView checkView, AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkView = checkView;
        this.image = image;
    }

    static {
        layoutId = 0;
    }
}
