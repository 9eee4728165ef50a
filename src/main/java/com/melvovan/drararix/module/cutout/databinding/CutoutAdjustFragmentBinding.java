/*
 * Declares the typed view handles and the bindable clickListener variable for the
 * cutout_adjust_fragment layout, plus static ways to get a binding for it. The bind and inflate
 * overloads that take no component fill in DataBindingUtil's default component. They then delegate
 * to the deprecated overloads, which call ViewDataBinding's bind or inflateInternal with this
 * layout resource and cast the result. The constructor only stores the four views, and a subclass
 * supplies setClickListener and the rebinding.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.CustomSliderView;

public abstract class CutoutAdjustFragmentBinding extends ViewDataBinding {

    /**
     * The variable "clickListener" in the layout.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Views arrive already looked up by the subclass and are stored as given; nothing here checks
     * them against the non-null fields.
     */
    public CutoutAdjustFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckedTextView brightnessTv, AppCompatImageView confirmIv, AppCompatCheckedTextView saturationTv, CustomSliderView slider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brightnessTv = brightnessTv;
        this.confirmIv = confirmIv;
        this.saturationTv = saturationTv;
        this.slider = slider;
    }

    public static CutoutAdjustFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutAdjustFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutAdjustFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Deprecated
    public static CutoutAdjustFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Casts the binding that ViewDataBinding.bind returns for this layout to this type.
        return (CutoutAdjustFragmentBinding) bind(bindingComponent, view, R.layout.cutout_adjust_fragment);
    }

    @Deprecated
    @NonNull
    public static CutoutAdjustFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CutoutAdjustFragmentBinding) inflateInternal(inflater, R.layout.cutout_adjust_fragment, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CutoutAdjustFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree itself.
        return (CutoutAdjustFragmentBinding) inflateInternal(inflater, R.layout.cutout_adjust_fragment, null, false, bindingComponent);
    }

    /**
     * The implementation stores the listener, sets its dirty bit and schedules a rebind so the
     * listener reaches the clickable views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public final AppCompatCheckedTextView brightnessTv;

    @NonNull
    public final AppCompatImageView confirmIv;

    @NonNull
    public final AppCompatCheckedTextView saturationTv;

    @NonNull
    public final CustomSliderView slider;
}
