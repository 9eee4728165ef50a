/*
 * Gives typed access to three views of item_ps_template_layout: the category name text, a more
 * arrow image and a RecyclerView. Static factories inflate that layout or wrap a view already
 * inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent, and every path ends in ViewDataBinding, which builds the
 * concrete binding.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.main.R;

public abstract class ItemPsTemplateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView categoryNameTv;
    @NonNull
    public final AppCompatImageView moreArrowIv;
    @NonNull
    public final RecyclerView recycler;

    /**
     * Each view arrives already located by the subclass, and this constructor only stores them in
     * final fields.
     */
    public ItemPsTemplateLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView categoryNameTv, AppCompatImageView moreArrowIv,
        RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryNameTv = categoryNameTv;
        this.moreArrowIv = moreArrowIv;
        this.recycler = recycler;
    }

    @NonNull
    public static ItemPsTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemPsTemplateLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPsTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and no attach, so the caller must place the returned root into a
        // hierarchy.
        return ViewDataBinding.<ItemPsTemplateLayoutBinding>inflateInternal(inflater, R.layout.item_ps_template_layout, null, false, component);
    }

    @NonNull
    public static ItemPsTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemPsTemplateLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPsTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Supplying a parent lets the root's layout attributes resolve against it, and
        // attachToRoot true also adds the root there.
        return ViewDataBinding.<ItemPsTemplateLayoutBinding>inflateInternal(inflater, R.layout.item_ps_template_layout, root, attachToRoot, component);
    }

    public static ItemPsTemplateLayoutBinding bind(@NonNull View view) {
        return ItemPsTemplateLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPsTemplateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_ps_template_layout.
        return (ItemPsTemplateLayoutBinding)bind(component, view, R.layout.item_ps_template_layout);
    }
}
