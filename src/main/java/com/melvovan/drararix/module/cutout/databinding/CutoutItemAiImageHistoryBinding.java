/*
 * Holds typed references to the five views of the cutout_item_ai_image_history layout, and offers
 * static factories that either inflate that layout or wrap a root that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The library
 * hands back the concrete subclass, which fills the final fields once through the constructor, so
 * callers read views from the fields instead of calling findViewById.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutItemAiImageHistoryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView brokenImageIv;
    @NonNull
    public final AppCompatCheckedTextView checkedTv;
    @NonNull
    public final AppCompatImageView downloadIv;
    @NonNull
    public final ShapeableImageView imageView;
    /**
     * Filled from slot 0 of the mapped views, which is the layout root itself, so this is the same
     * view as getRoot().
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public CutoutItemAiImageHistoryBinding(Object obj, View view, int i, AppCompatImageView brokenImageIv, AppCompatCheckedTextView checkedTv, AppCompatImageView downloadIv, ShapeableImageView imageView, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.brokenImageIv = brokenImageIv;
        this.checkedTv = checkedTv;
        this.downloadIv = downloadIv;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

    /**
     * The cast in the called overload assumes the view is the root of a
     * cutout_item_ai_image_history layout.
     */
    public static CutoutItemAiImageHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With z false, the view is only built and the caller adds it to viewGroup later. With z true,
     * the root is added to viewGroup at once. In both cases the root's layout params are resolved
     * against viewGroup.
     */
    @NonNull
    public static CutoutItemAiImageHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is used as the DataBindingComponent. The overload without it supplies the default
     * component.
     */
    @Deprecated
    public static CutoutItemAiImageHistoryBinding bind(@NonNull View view, @Nullable Object obj) {
        return (CutoutItemAiImageHistoryBinding) bind(obj, view, R.layout.cutout_item_ai_image_history);
    }

    @Deprecated
    @NonNull
    public static CutoutItemAiImageHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CutoutItemAiImageHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_item_ai_image_history, viewGroup, z, obj);
    }

    @NonNull
    public static CutoutItemAiImageHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root's XML layout size attributes are
     * not turned into layout params here.
     */
    @Deprecated
    @NonNull
    public static CutoutItemAiImageHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CutoutItemAiImageHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_item_ai_image_history, null, false, obj);
    }
}
