/*
 * Holds the views of the custom size panel and one bindable click listener. The views are two
 * image buttons, two text fields and a ClipTopLinearLayout container. The static inflate methods
 * build an instance from the cutout_custom_size layout, and the bind methods wrap a view already
 * inflated from it. A subclass implements setClickListener so that the stored listener reaches the
 * buttons on the next rebind.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R$layout;

public abstract class CutoutCustomSizeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView cancelIv;
    @NonNull
    public final ClipTopLinearLayout customPanel;
    @NonNull
    public final AppCompatImageView doneIv;
    @NonNull
    public final EditText heightEdit;
    @NonNull
    public final EditText widthEdit;
    /**
     * Read by the subclass during executeBindings; it should be changed only through
     * setClickListener, which also marks it dirty.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Each view argument is stored in the matching final field, so the fields stay the same for
     * the life of the binding.
     */
    public CutoutCustomSizeBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView cancelIv, ClipTopLinearLayout customPanel, AppCompatImageView doneIv, EditText heightEdit, EditText widthEdit) {
        super(bindingComponent, view, localFieldCount);
        this.cancelIv = cancelIv;
        this.customPanel = customPanel;
        this.doneIv = doneIv;
        this.heightEdit = heightEdit;
        this.widthEdit = widthEdit;
    }

    @NonNull
    public static CutoutCustomSizeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutCustomSizeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // The cast relies on the binding registered for cutout_custom_size being of this type.
        return (CutoutCustomSizeBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_custom_size, viewGroup, attachToParent, component);
    }

    @NonNull
    public static CutoutCustomSizeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutCustomSizeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (CutoutCustomSizeBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_custom_size, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from cutout_custom_size instead of inflating a new
     * one.
     */
    public static CutoutCustomSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutCustomSizeBinding bind(@NonNull View view, @Nullable Object component) {
        return (CutoutCustomSizeBinding) ViewDataBinding.bind(component, view, R$layout.cutout_custom_size);
    }
}
