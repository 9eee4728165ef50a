/*
 * Typed holder for the skeleton placeholder's recycler, with two inflate forms and a bind form.
 * Each form uses layout item_ps_template_skeleton and the data binding default component. The
 * one-argument inflate is the same call with no parent and no attaching.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.drararix.module.main.R;

public abstract class ItemPsTemplateSkeletonBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected ItemPsTemplateSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    /**
     * attachToRoot true adds the tree to root during inflation; root null skips the parent's
     * layout params.
     */
    @NonNull
    public static ItemPsTemplateSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemPsTemplateSkeletonBinding>inflateInternal(inflater, R.layout.item_ps_template_skeleton, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPsTemplateSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemPsTemplateSkeletonBinding>inflateInternal(inflater, R.layout.item_ps_template_skeleton, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a tree already inflated from this layout instead of inflating a new one; the base
     * result is cast to this type.
     */
    public static ItemPsTemplateSkeletonBinding bind(@NonNull View view) {
        return (ItemPsTemplateSkeletonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ps_template_skeleton);
    }
}
