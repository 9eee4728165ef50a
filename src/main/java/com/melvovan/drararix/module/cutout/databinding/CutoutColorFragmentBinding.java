/*
 * Holds the RecyclerView of the cutout_color_fragment layout and inflates that layout through
 * ViewDataBinding.inflateInternal with DataBindingUtil's default component.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;

/**
 * Binding of cutout_color_fragment: colorRecycler.
 */
public abstract class CutoutColorFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView colorRecycler;

    /**
     * Stores the list view found by the caller; the other arguments go to ViewDataBinding
     * unchanged.
     */
    public CutoutColorFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView colorRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.colorRecycler = colorRecycler;
    }

    @NonNull
    public static CutoutColorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the only factory the class offers. With attachToRoot true, the new tree is also
        // added to root.
        return (CutoutColorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cutout_color_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
