/*
 * Gives typed access to the item_photo_wall_preview layout, exposing its PhotoView and a
 * PhotoViewWrapper as final fields. bind wraps a view that is already inflated, while inflate
 * builds the layout. Each short overload passes DataBindingUtil's default component to a
 * deprecated overload, which casts the result of the ViewDataBinding call to this type.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.melvovan.drararix.lib.base.view.PhotoViewWrapper;
import com.melvovan.drararix.module.photo.R;

public abstract class ItemPhotoWallPreviewBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView imageView;
    @NonNull
    public final PhotoViewWrapper photoViewWrapper;

    public ItemPhotoWallPreviewBinding(Object obj,
                                          View view,
                                          int i,
                                          PhotoView photoView,
                                          PhotoViewWrapper photoViewWrapper
    ) {
        // i goes unchanged to ViewDataBinding as the count of observed local fields.
        super(obj, view, i);
        this.imageView = photoView;
        this.photoViewWrapper = photoViewWrapper;
    }

    public static ItemPhotoWallPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPhotoWallPreviewBinding bind(@NonNull View view, @Nullable Object obj) {
        // Uses the preview layout id, so the result is cast to this preview binding type.
        return (ItemPhotoWallPreviewBinding) bind(obj, view, R.layout.item_photo_wall_preview);
    }

    @NonNull
    public static ItemPhotoWallPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhotoWallPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemPhotoWallPreviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_photo_wall_preview, viewGroup, z, obj);
    }

    @NonNull
    public static ItemPhotoWallPreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhotoWallPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemPhotoWallPreviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_photo_wall_preview, null, false, obj);
    }
}
