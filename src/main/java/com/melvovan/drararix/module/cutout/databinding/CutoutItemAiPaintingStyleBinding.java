/*
 * Gives typed access to the three views of the cutout_item_ai_painting_style layout: a check
 * image, a label and an AiPaintingStyleView. There are two families of static factories. inflate
 * builds a new view tree through ViewDataBinding.inflateInternal, and bind wraps a root already on
 * screen through ViewDataBinding.bind. The non-deprecated versions only add
 * DataBindingUtil.getDefaultComponent() as the component and forward to the deprecated ones. Each
 * of those casts the result to this type.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.AiPaintingStyleView;

/**
 * Subclassed by CutoutItemAiPaintingStyleBindingImpl, which maps the views and passes them to the
 * constructor.
 */
public abstract class CutoutItemAiPaintingStyleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView checkedIv;
    @NonNull
    public final AppCompatTextView paintingStyleTv;
    /**
     * Typed as the module's own AiPaintingStyleView, so the view in the layout at this id must be
     * that class or a subclass, or the cast in the subclass fails.
     */
    @NonNull
    public final AiPaintingStyleView paintingStyleView;

    public CutoutItemAiPaintingStyleBinding(Object obj, View view, int i, AppCompatImageView checkedIv, AppCompatTextView paintingStyleTv, AiPaintingStyleView paintingStyleView) {
        super(obj, view, i);
        this.checkedIv = checkedIv;
        this.paintingStyleTv = paintingStyleTv;
        this.paintingStyleView = paintingStyleView;
    }

    /**
     * Expects the root view of the painting style layout, because the overload it calls casts to
     * this type.
     */
    public static CutoutItemAiPaintingStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates under viewGroup so the root's layout params are resolved against it. It attaches
     * only when z is true.
     */
    @NonNull
    public static CutoutItemAiPaintingStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutItemAiPaintingStyleBinding bind(@NonNull View view, @Nullable Object obj) {
        return (CutoutItemAiPaintingStyleBinding) bind(obj, view, R.layout.cutout_item_ai_painting_style);
    }

    /**
     * obj is passed through as the DataBindingComponent used by the new binding.
     */
    @Deprecated
    @NonNull
    public static CutoutItemAiPaintingStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CutoutItemAiPaintingStyleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_item_ai_painting_style, viewGroup, z, obj);
    }

    @NonNull
    public static CutoutItemAiPaintingStyleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and no attachment, so the root's XML layout size attributes are not
     * applied as layout params by this call.
     */
    @Deprecated
    @NonNull
    public static CutoutItemAiPaintingStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CutoutItemAiPaintingStyleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_item_ai_painting_style, null, false, obj);
    }
}
