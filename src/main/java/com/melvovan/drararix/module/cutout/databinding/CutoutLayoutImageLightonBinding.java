/*
 * Gives typed access to nine views of the cutout_layout_image_lighton layout, a radio group with
 * two radio buttons among them, and holds one bindable click listener. Callers obtain an instance
 * through the static bind or inflate methods. These supply DataBindingUtil.getDefaultComponent()
 * when no component is given and let ViewDataBinding build the binding for this layout id. The
 * listener lives in mClickListener, while setClickListener is left to the subclass, which decides
 * which views it reaches.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutLayoutImageLightonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView cancelTv;

    @NonNull
    public final AppCompatImageView confirmTv;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final FrameLayout functionLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView leftPointsTv;

    @NonNull
    public final AppCompatRadioButton lightenOffRb;

    @NonNull
    public final AppCompatRadioButton lightenRb;

    @NonNull
    public final RadioGroup lightenRg;

    /**
     * Null until setClickListener runs; getClickListener returns it as stored, even before pending
     * bindings execute.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The int goes to ViewDataBinding as the count of watched observable fields. The nine views
     * come in alphabetical order of field name, not in the slot order the subclass maps them from,
     * so callers must match positions exactly.
     */
    public CutoutLayoutImageLightonBinding(Object obj, View view, int i, AppCompatImageView cancelTv, AppCompatImageView confirmTv, ConstraintLayout containerLayout, FrameLayout functionLayout, AppCompatImageView imageView, AppCompatTextView leftPointsTv, AppCompatRadioButton lightenOffRb, AppCompatRadioButton lightenRb, RadioGroup lightenRg) {
        super(obj, view, i);
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.containerLayout = containerLayout;
        this.functionLayout = functionLayout;
        this.imageView = imageView;
        this.leftPointsTv = leftPointsTv;
        this.lightenOffRb = lightenOffRb;
        this.lightenRb = lightenRb;
        this.lightenRg = lightenRg;
    }

    /**
     * Binds a view tree that is already inflated, through the default component; the overload it
     * forwards to casts the result to this type.
     */
    public static CutoutLayoutImageLightonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutLayoutImageLightonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    @Deprecated
    public static CutoutLayoutImageLightonBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if the registry maps R.layout.cutout_layout_image_lighton to a
        // subclass of this type.
        return (CutoutLayoutImageLightonBinding) ViewDataBinding.bind(obj, view, R.layout.cutout_layout_image_lighton);
    }

    @Deprecated
    @NonNull
    public static CutoutLayoutImageLightonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CutoutLayoutImageLightonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_layout_image_lighton, viewGroup, z, obj);
    }

    @NonNull
    public static CutoutLayoutImageLightonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutLayoutImageLightonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the root is inflated detached and its XML layout
        // params are not resolved against a container.
        return (CutoutLayoutImageLightonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_layout_image_lighton, null, false, obj);
    }
}
