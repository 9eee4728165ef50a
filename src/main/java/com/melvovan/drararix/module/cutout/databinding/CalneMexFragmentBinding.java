/*
 * Declares the size screen's two views and its one bindable variable, a click listener, leaving
 * how that listener is applied to the concrete subclass. inflate goes through
 * ViewDataBinding.inflateInternal with the default binding component for the cutout_size_fragment
 * layout.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;

/**
 * Generated-code gap: the binding of layout cutout_size_fragment, the size list, with a done button that the click
 * listener answers.
 */
public abstract class CalneMexFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView confirmIv;

    @NonNull
    public final RecyclerView sizeRecycler;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount is the number of observed fields; the subclass in this module passes 0.
     */
    protected CalneMexFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView confirmIv, RecyclerView sizeRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmIv = confirmIv;
        this.sizeRecycler = sizeRecycler;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CalneMexFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<CalneMexFragmentBinding>inflateInternal(inflater, R.layout.cutout_size_fragment, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
