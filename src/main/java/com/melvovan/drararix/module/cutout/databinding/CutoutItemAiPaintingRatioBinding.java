/*
 * Exposes the two views of the cutout_item_ai_painting_ratio layout: an image and a text. Static
 * factories build it either by inflating the layout or by binding an existing root. The overloads
 * without a component resolve DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones. Those deprecated overloads call ViewDataBinding.inflateInternal or bind with the layout id
 * and cast the result to this type.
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

public abstract class CutoutItemAiPaintingRatioBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ratioIv;
    @NonNull
    public final AppCompatTextView ratioTv;

    /**
     * Only the subclass passes views here. Each field is final and is set just once.
     */
    public CutoutItemAiPaintingRatioBinding(Object obj, View view, int i, AppCompatImageView ratioIv, AppCompatTextView ratioTv) {
        super(obj, view, i);
        this.ratioIv = ratioIv;
        this.ratioTv = ratioTv;
    }

    public static CutoutItemAiPaintingRatioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z chooses whether the inflated root is attached to viewGroup right away. Passing a parent
     * with z false still lets the root's layout params come from viewGroup.
     */
    @NonNull
    public static CutoutItemAiPaintingRatioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is treated as the DataBindingComponent. The cast expects the view to be the root of the
     * ratio layout.
     */
    @Deprecated
    public static CutoutItemAiPaintingRatioBinding bind(@NonNull View view, @Nullable Object obj) {
        return (CutoutItemAiPaintingRatioBinding) bind(obj, view, R.layout.cutout_item_ai_painting_ratio);
    }

    @Deprecated
    @NonNull
    public static CutoutItemAiPaintingRatioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CutoutItemAiPaintingRatioBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_item_ai_painting_ratio, viewGroup, z, obj);
    }

    /**
     * No parent is given, so the root's XML layout size attributes are not applied as layout
     * params by this call.
     */
    @NonNull
    public static CutoutItemAiPaintingRatioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutItemAiPaintingRatioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CutoutItemAiPaintingRatioBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_item_ai_painting_ratio, null, false, obj);
    }
}
