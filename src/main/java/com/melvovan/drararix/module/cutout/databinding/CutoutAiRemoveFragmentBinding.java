/*
 * Declares the typed view holder for the cutout AI-remove layout. It has final fields for the
 * layout's icons, process button, size slider, labels and guideline, plus one bindable click
 * listener. Instances come only from the static bind and inflate factories, which all pass this
 * layout resource to ViewDataBinding and cast the generated subclass it returns. Views are fixed
 * at construction, while the listener reaches them later through setClickListener, which the
 * subclass implements.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R$layout;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutAiRemoveFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView confirmIv;
    @NonNull
    public final MaterialButton processBtn;
    @NonNull
    public final AppCompatImageView restoreIv;
    @NonNull
    public final AppCompatImageView revokeIv;
    @NonNull
    public final ProgressSliderView sizeSlideBar;
    @NonNull
    public final AppCompatTextView sizeTv;
    @NonNull
    public final AppCompatTextView tipsTv;
    @NonNull
    public final Guideline titleGuideline;
    /**
     * Holds the listener last passed to setClickListener. The subclass copies it onto the
     * clickable views during a binding pass, so assigning this field directly does not mark the
     * binding dirty or schedule a pass.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Receives views the subclass has already located and stores them in final fields.
     * localFieldCount is forwarded so the base class can size its tracking of observable fields.
     */
    public CutoutAiRemoveFragmentBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView confirmIv, MaterialButton processBtn, AppCompatImageView restoreIv, AppCompatImageView revokeIv, ProgressSliderView sizeSlideBar, AppCompatTextView sizeTv, AppCompatTextView tipsTv, Guideline titleGuideline) {
        super(bindingComponent, view, localFieldCount);
        this.confirmIv = confirmIv;
        this.processBtn = processBtn;
        this.restoreIv = restoreIv;
        this.revokeIv = revokeIv;
        this.sizeSlideBar = sizeSlideBar;
        this.sizeTv = sizeTv;
        this.tipsTv = tipsTv;
        this.titleGuideline = titleGuideline;
    }

    /**
     * Binds a view that is already inflated, using the app-wide default binding component; the
     * view must be the root of this layout.
     */
    public static CutoutAiRemoveFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the default component. When attachToParent is false, viewGroup only
     * supplies layout params and the root is not added to it.
     */
    @NonNull
    public static CutoutAiRemoveFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because ViewDataBinding.bind looks up the binding class registered for this
     * layout resource.
     */
    @Deprecated
    public static CutoutAiRemoveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CutoutAiRemoveFragmentBinding) ViewDataBinding.bind(component, view, R$layout.cutout_ai_remove_fragment);
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static CutoutAiRemoveFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CutoutAiRemoveFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (CutoutAiRemoveFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_ai_remove_fragment, viewGroup, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static CutoutAiRemoveFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (CutoutAiRemoveFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_ai_remove_fragment, null, false, component);
    }

    /**
     * May return null when no listener has been set yet or null was set.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * The subclass stores the listener, marks it dirty and requests a rebind; passing null clears
     * the click handlers on the next pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}
