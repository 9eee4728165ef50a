/*
 * Declares the typed view holder for the cutout refine layout. It covers the confirm, restore and
 * revoke icons, the erase, restore and reset checked-text options, the size slider with its label,
 * a guideline, and one bindable click listener. The static bind and inflate factories all pass
 * this layout resource to ViewDataBinding and cast the generated subclass it returns. View
 * references are final and set once at construction. The listener is applied later by the
 * subclass's binding pass after setClickListener marks it dirty.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R$layout;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutRefineFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView confirmIv;
    @NonNull
    public final AppCompatCheckedTextView eraseTv;
    @NonNull
    public final AppCompatCheckedTextView resetTv;
    @NonNull
    public final AppCompatImageView restoreIv;
    @NonNull
    public final AppCompatCheckedTextView restoreTv;
    @NonNull
    public final AppCompatImageView revokeIv;
    @NonNull
    public final ProgressSliderView sizeSlideBar;
    @NonNull
    public final AppCompatTextView sizeTv;
    @NonNull
    public final Guideline titleGuideline;
    /**
     * Stores the listener last passed to setClickListener. Assigning the field directly leaves the
     * binding clean, so the views keep their old handlers until something invalidates the binding.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Stores the views the subclass found in the layout. localFieldCount sizes the base class's
     * observable-field tracking and is 0 for this layout.
     */
    public CutoutRefineFragmentBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView confirmIv, AppCompatCheckedTextView eraseTv, AppCompatCheckedTextView resetTv, AppCompatImageView restoreIv, AppCompatCheckedTextView restoreTv, AppCompatImageView revokeIv, ProgressSliderView sizeSlideBar, AppCompatTextView sizeTv, Guideline titleGuideline) {
        super(bindingComponent, view, localFieldCount);
        this.confirmIv = confirmIv;
        this.eraseTv = eraseTv;
        this.resetTv = resetTv;
        this.restoreIv = restoreIv;
        this.restoreTv = restoreTv;
        this.revokeIv = revokeIv;
        this.sizeSlideBar = sizeSlideBar;
        this.sizeTv = sizeTv;
        this.titleGuideline = titleGuideline;
    }

    /**
     * Binds an already inflated root of this layout through the default binding component.
     */
    public static CutoutRefineFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component. When attachToParent is false, viewGroup only provides layout
     * params for the root.
     */
    @NonNull
    public static CutoutRefineFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on ViewDataBinding.bind picking the binding class registered for this layout
     * resource.
     */
    @Deprecated
    public static CutoutRefineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CutoutRefineFragmentBinding) ViewDataBinding.bind(component, view, R$layout.cutout_refine_fragment);
    }

    /**
     * Inflates detached from any parent, so the root receives no parent layout params.
     */
    @NonNull
    public static CutoutRefineFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CutoutRefineFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (CutoutRefineFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_refine_fragment, viewGroup, attachToParent, component);
    }

    /**
     * Calls inflateInternal with a null parent and attachToParent false, so the result matches the
     * one-argument inflate except for the explicit component.
     */
    @NonNull
    @Deprecated
    public static CutoutRefineFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (CutoutRefineFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_refine_fragment, null, false, component);
    }

    /**
     * Returns null until a listener has been set.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Implementations must record the listener and schedule a rebind so that all six clickable
     * views pick it up.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}
