/*
 * Typed holder for a function cell's name text, image and VIP icon, inflated from layout
 * item_ps_function through the data binding library's default component.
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
import com.melvovan.drararix.module.main.R;

public abstract class ItemPsFunctionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView funcNameTv;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatImageView vipIcon;

    /**
     * The concrete subclass has already located the views; this constructor forwards the
     * component, root and count to the base class and stores the views.
     */
    protected ItemPsFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView funcNameTv, AppCompatImageView image, AppCompatImageView vipIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.funcNameTv = funcNameTv;
        this.image = image;
        this.vipIcon = vipIcon;
    }

    @NonNull
    public static ItemPsFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The explicit type argument fixes the generic result to this class.
        return ViewDataBinding.<ItemPsFunctionBinding>inflateInternal(inflater, R.layout.item_ps_function, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
