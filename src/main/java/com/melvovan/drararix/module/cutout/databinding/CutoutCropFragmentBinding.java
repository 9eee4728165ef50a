/*
 * Exposes the confirm image view and the list of the cutout_crop_fragment layout, together with
 * one bindable click listener whose setter a concrete subclass implements. getClickListener reads
 * the stored field. The one factory inflates the layout with DataBindingUtil's default component.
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
 * Generated-code gap: the binding of layout cutout_crop_fragment, the crop mode list, with a done button that the click
 * listener answers.
 */
public abstract class CutoutCropFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView confirmIv;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Null until a subclass's setClickListener stores a value.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Stores the views found by the caller; the first three arguments go to ViewDataBinding.
     */
    protected CutoutCropFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView confirmIv, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmIv = confirmIv;
        this.recycler = recycler;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the stored field, not a value read back from confirmIv.
        return mClickListener;
    }

    @NonNull
    public static CutoutCropFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Returns the binding of the inflated layout; with attachToRoot true, the tree is also
        // added to root.
        return ViewDataBinding.<CutoutCropFragmentBinding>inflateInternal(inflater, R.layout.cutout_crop_fragment, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
