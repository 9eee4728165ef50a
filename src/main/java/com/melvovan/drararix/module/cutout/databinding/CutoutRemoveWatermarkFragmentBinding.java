/*
 * Abstract binding type for the remove-watermark fragment layout. It exposes the cancel text, the
 * VIP button and one bindable click-listener variable. The static bind and inflate methods resolve
 * cutout_remove_watermark_fragment through the data binding library, which builds the concrete
 * subclass. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads that take one. Subclasses implement setClickListener so that the listener
 * lands in mClickListener and reaches the views on the next rebind.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutRemoveWatermarkFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView cancelTv;
    @NonNull
    public final MaterialButton vipBtn;

    /**
     * Read by getClickListener and by the subclass's executeBindings. Writing it directly marks
     * nothing dirty, so set it through setClickListener.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. It is passed
     * straight to the base class.
     */
    public CutoutRemoveWatermarkFragmentBinding(Object obj, View view, int localFieldCount,
            AppCompatTextView cancelTv,
            MaterialButton vipBtn) {
        super(obj, view, localFieldCount);
        this.cancelTv = cancelTv;
        this.vipBtn = vipBtn;
    }

    public static CutoutRemoveWatermarkFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutRemoveWatermarkFragmentBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutRemoveWatermarkFragmentBinding bind(@NonNull View view,
            @Nullable Object obj) {
        // Finds or creates the binding for a view already inflated from this layout, and casts it
        // to this type.
        return (CutoutRemoveWatermarkFragmentBinding) bind(obj, view, R.layout.cutout_remove_watermark_fragment);
    }

    @Deprecated
    @NonNull
    public static CutoutRemoveWatermarkFragmentBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true, the root is added to viewGroup. Either way, viewGroup supplies
        // the root's layout params.
        return (CutoutRemoveWatermarkFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.cutout_remove_watermark_fragment, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static CutoutRemoveWatermarkFragmentBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutRemoveWatermarkFragmentBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the root is inflated detached, with no parent layout
        // params.
        return (CutoutRemoveWatermarkFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.cutout_remove_watermark_fragment, null, false, obj);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Implementations must store the listener and request a rebind. getClickListener only reads
     * the field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}
