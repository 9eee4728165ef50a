/*
 * Holds a frame layout root and the image view inside it, both supplied by the caller. getRoot
 * returns that frame layout so ViewBinding users can attach it; no view lookup or binding logic
 * happens here.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemImagePerviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView imageView;

    public ItemImagePerviewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
