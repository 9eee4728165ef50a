/*
 * Binding type for the sub-skeleton layout, which exposes no child views, only the root. Its
 * inflate and bind forms all go through layout item_ps_template_sub_skeleton and the data binding
 * default component.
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

public abstract class ItemPsTemplateSubSkeletonBinding extends ViewDataBinding {

    /**
     * No view parameters: the layout has no id-mapped children, so only the component, root and
     * field count are passed on.
     */
    protected ItemPsTemplateSubSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPsTemplateSubSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemPsTemplateSubSkeletonBinding>inflateInternal(inflater, R.layout.item_ps_template_sub_skeleton, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPsTemplateSubSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemPsTemplateSubSkeletonBinding>inflateInternal(inflater, R.layout.item_ps_template_sub_skeleton, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing tree from this layout; the base result is cast to this type.
     */
    public static ItemPsTemplateSubSkeletonBinding bind(@NonNull View view) {
        return (ItemPsTemplateSubSkeletonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ps_template_sub_skeleton);
    }
}
