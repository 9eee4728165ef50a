/*
 * Binds the views of the cutout_modify_size_fragment layout to typed fields and holds one bindable
 * click listener. Each static inflate or bind method ends in ViewDataBinding.inflateInternal or
 * the static bind with this layout's id, and uses the default binding component when the caller
 * passes none. The concrete subclass maps the views and hands them to the constructor. A caller
 * passes a listener to setClickListener; the subclass stores it in mClickListener and applies it
 * on the next rebind, and getClickListener reads the field back.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.view.NonSwipeableViewPager;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutModifySizeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckedTextView ecommerceSizeTv;

    @NonNull
    public final AppCompatCheckedTextView normalTv;

    @NonNull
    public final LinearLayoutCompat titleLayout;

    @NonNull
    public final NonSwipeableViewPager viewPager;

    /**
     * The subclass's setClickListener writes this before it schedules a rebind; null means no
     * listener was set or it was cleared.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Each view is stored once and never reassigned, so callers may keep the references;
     * _localFieldCount tells the base class how many observable fields it must track.
     */
    public CutoutModifySizeFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatCheckedTextView ecommerceSizeTv,
        AppCompatCheckedTextView normalTv, LinearLayoutCompat titleLayout,
        NonSwipeableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ecommerceSizeTv = ecommerceSizeTv;
        this.normalTv = normalTv;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutModifySizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutModifySizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutModifySizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CutoutModifySizeFragmentBinding>inflateInternal(inflater, R.layout.cutout_modify_size_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CutoutModifySizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<CutoutModifySizeFragmentBinding>inflateInternal(inflater, R.layout.cutout_modify_size_fragment, null, false, component);
    }

    public static CutoutModifySizeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutModifySizeFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated cutout_modify_size_fragment layout, because the
        // result is cast to this type.
        return (CutoutModifySizeFragmentBinding)bind(component, view, R.layout.cutout_modify_size_fragment);
    }
}
