/*
 * Exposes the three views of the cutout_item_ai_retouch layout: a check image, a name text and an
 * AiTemplateView. Static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal. Static bind overloads wrap an existing root through
 * ViewDataBinding.bind. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which cast the
 * result to this type.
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
import com.melvovan.drararix.module.cutout.view.AiTemplateView;

/**
 * The concrete type is CutoutItemAiRetouchBindingImpl. It maps the views and passes them here
 * through the constructor.
 */
public abstract class CutoutItemAiRetouchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView checkedIv;
    @NonNull
    public final AppCompatTextView nameTv;
    /**
     * The view at this id must be an AiTemplateView or a subclass, or the subclass's cast fails
     * when mapping.
     */
    @NonNull
    public final AiTemplateView templateView;

    public CutoutItemAiRetouchBinding(Object obj, View view, int i, AppCompatImageView checkedIv, AppCompatTextView nameTv, AiTemplateView templateView) {
        super(obj, view, i);
        this.checkedIv = checkedIv;
        this.nameTv = nameTv;
        this.templateView = templateView;
    }

    /**
     * The view must be the root of a cutout_item_ai_retouch layout for the cast in the called
     * overload to hold.
     */
    public static CutoutItemAiRetouchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the root's layout params against viewGroup and attaches to it only when z is true.
     */
    @NonNull
    public static CutoutItemAiRetouchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is the DataBindingComponent used for this binding. Other callers reach this method with
     * the default component.
     */
    @Deprecated
    public static CutoutItemAiRetouchBinding bind(@NonNull View view, @Nullable Object obj) {
        return (CutoutItemAiRetouchBinding) bind(obj, view, R.layout.cutout_item_ai_retouch);
    }

    @Deprecated
    @NonNull
    public static CutoutItemAiRetouchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CutoutItemAiRetouchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_item_ai_retouch, viewGroup, z, obj);
    }

    @NonNull
    public static CutoutItemAiRetouchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with no attachment means the root's XML layout size attributes are not applied
     * as layout params here.
     */
    @Deprecated
    @NonNull
    public static CutoutItemAiRetouchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CutoutItemAiRetouchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_item_ai_retouch, null, false, obj);
    }
}
