/*
 * Holds the views of the cutout scale screen and one bindable click listener. The views are a
 * confirm image button and a ProgressSliderView. The static inflate and bind methods produce an
 * instance for the cutout_cutout_scale_fragment layout. A subclass implements setClickListener so
 * that the listener is applied to the button on the next rebind.
 */
package com.melvovan.drararix.module.cutout.databinding;

import com.melvovan.drararix.module.cutout.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutCutoutScaleFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView confirmIv;
    @NonNull
    public final ProgressSliderView progressSlider;
    /**
     * Applied by the subclass during a rebind; setClickListener is the path that also marks it
     * dirty.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * The two views are stored as final fields, and localFieldCount goes to the base class
     * unchanged.
     */
    public CutoutCutoutScaleFragmentBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView confirmIv, ProgressSliderView progressSlider) {
        super(bindingComponent, view, localFieldCount);
        this.confirmIv = confirmIv;
        this.progressSlider = progressSlider;
    }

    @NonNull
    public static CutoutCutoutScaleFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutCutoutScaleFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // The deprecated overloads pass the caller's component to the base class instead of the
        // default one.
        return (CutoutCutoutScaleFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_cutout_scale_fragment, viewGroup, attachToParent, component);
    }

    @NonNull
    public static CutoutCutoutScaleFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutCutoutScaleFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (CutoutCutoutScaleFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_cutout_scale_fragment, null, false, component);
    }

    /**
     * Wraps a view already inflated from cutout_cutout_scale_fragment rather than inflating it
     * again.
     */
    public static CutoutCutoutScaleFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutCutoutScaleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CutoutCutoutScaleFragmentBinding) ViewDataBinding.bind(component, view, R.layout.cutout_cutout_scale_fragment);
    }
}
