/*
 * Abstract binding type for the rotate fragment layout. It exposes a confirm image,
 * flip-horizontal and flip-vertical texts, rotate-left and rotate-right texts, and one bindable
 * click listener. The static bind and inflate methods resolve cutout_rotate_fragment through the
 * data binding library, which builds the concrete subclass. The overloads without a component
 * forward DataBindingUtil's default component to the deprecated overloads. The subclass implements
 * setClickListener, and getClickListener returns the listener held in mClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutRotateFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView confirmIv;
    @NonNull
    public final AppCompatTextView flipHorizontalTv;
    @NonNull
    public final AppCompatTextView flipVerticalTv;
    @NonNull
    public final AppCompatTextView rotateLeftTv;
    @NonNull
    public final AppCompatTextView rotateRightTv;

    /**
     * Holds the last listener given to setClickListener. Writing it directly skips any rebind that
     * the subclass requests.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Four parameters share the AppCompatTextView type. A caller that swaps two of them still
     * compiles, but binds the wrong view to each field.
     */
    public CutoutRotateFragmentBinding(Object obj, View view, int localFieldCount,
            AppCompatImageView confirmIv,
            AppCompatTextView flipHorizontalTv,
            AppCompatTextView flipVerticalTv,
            AppCompatTextView rotateLeftTv,
            AppCompatTextView rotateRightTv) {
        super(obj, view, localFieldCount);
        this.confirmIv = confirmIv;
        this.flipHorizontalTv = flipHorizontalTv;
        this.flipVerticalTv = flipVerticalTv;
        this.rotateLeftTv = rotateLeftTv;
        this.rotateRightTv = rotateRightTv;
    }

    public static CutoutRotateFragmentBinding bind(@NonNull View view) {
        // Uses whatever default component is set on DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutRotateFragmentBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutRotateFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        // Casts the base bind result for this layout resource to the rotate binding type.
        return (CutoutRotateFragmentBinding) bind(obj, view, R.layout.cutout_rotate_fragment);
    }

    @Deprecated
    @NonNull
    public static CutoutRotateFragmentBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true, the root is added to viewGroup. The binding still refers to
        // the inflated layout root.
        return (CutoutRotateFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.cutout_rotate_fragment, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static CutoutRotateFragmentBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutRotateFragmentBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false inflate the root detached, without parent layout params.
        return (CutoutRotateFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.cutout_rotate_fragment, null, false, obj);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns null until setClickListener has been called with a listener.
        return this.mClickListener;
    }

    /**
     * Implementations decide how the listener reaches the views. Callers should use this method
     * rather than assign mClickListener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}
