/*
 * Declares the typed handle for cutout_crop_view, which holds only the CropImageView. Callers
 * create it through inflate and reach the view through the public field.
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
import com.melvovan.drararix.module.cutout.view.CropImageView;

/**
 * Generated-code gap: the binding of layout cutout_crop_view, the crop view that stands over the editor's canvas.
 */
public abstract class CutoutCropViewBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropImageView;

    protected CutoutCropViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CropImageView cropImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final and assigned once, so the reference stays fixed for the life of the binding.
        this.cropImageView = cropImageView;
    }

    @NonNull
    public static CutoutCropViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params. The result is the concrete
        // binding class found for this layout id.
        return ViewDataBinding.<CutoutCropViewBinding>inflateInternal(inflater, R.layout.cutout_crop_view, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
