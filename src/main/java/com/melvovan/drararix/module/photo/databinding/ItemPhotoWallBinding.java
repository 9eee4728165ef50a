/*
 * Gives typed access to the four views of the item_photo_wall layout: a check counter, a duration
 * label, an expand icon and the main image. Callers get an instance through bind, for a view that
 * is already inflated, or through inflate, which builds the layout first. The short overloads pass
 * the default binding component to the deprecated overloads, which do the work.
 * ItemPhotoWallBindingImpl finds the views and passes them to the constructor, which stores them
 * in final fields.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.photo.R;
import com.melvovan.drararix.module.photo.view.CheckCountView;

public abstract class ItemPhotoWallBinding extends ViewDataBinding {
    @NonNull
    public final CheckCountView checkView;
    @NonNull
    public final AppCompatTextView durationTv;
    @NonNull
    public final AppCompatImageView expandView;
    @NonNull
    public final AppCompatImageView image;

    /**
     * The two AppCompatImageView parameters share a type, so swapping them compiles without error
     * but puts the expand icon into image and the main image into expandView.
     */
    public ItemPhotoWallBinding(Object obj,
                                   View view,
                                   int i,
                                   CheckCountView checkCountView,
                                   AppCompatTextView appCompatTextView,
                                   AppCompatImageView appCompatImageView,
                                   AppCompatImageView appCompatImageView2
    ) {
        // i goes straight to ViewDataBinding as its count of observed local fields;
        // ItemPhotoWallBindingImpl passes 0.
        super(obj, view, i);
        this.checkView = checkCountView;
        this.durationTv = appCompatTextView;
        this.expandView = appCompatImageView;
        this.image = appCompatImageView2;
    }

    public static ItemPhotoWallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPhotoWallBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id tells the binding lookup which layout this view is expected to come from,
        // and the result is cast to this type.
        return (ItemPhotoWallBinding) bind(obj, view, R.layout.item_photo_wall);
    }

    @NonNull
    public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemPhotoWallBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_photo_wall, viewGroup, z, obj);
    }

    @NonNull
    public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemPhotoWallBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_photo_wall, null, false, obj);
    }
}
