/*
 * Holds the views of the change-enhance-model dialog and one bindable click listener. The views
 * are a BlurView root, a content ConstraintLayout with a guideline, title and tip texts, a tip
 * checkbox inside a LinearLayoutCompat, and cancel and confirm MaterialButtons. The static inflate
 * methods create an instance from the cutout_dialog_change_enhance_model layout, and the bind
 * methods wrap one already inflated. A subclass implements setClickListener so the listener
 * reaches its target view on the next rebind.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R$layout;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutDialogChangeEnhanceModelBinding extends ViewDataBinding {
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final MaterialButton cancelBtn;
    @NonNull
    public final MaterialButton confirmBtn;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatCheckBox tipsCb;
    @NonNull
    public final LinearLayoutCompat tipsLayout;
    @NonNull
    public final AppCompatTextView tipsTv;
    @NonNull
    public final AppCompatTextView titleTv;
    /**
     * Kept here for the subclass to apply during executeBindings; assign it with setClickListener
     * so that a rebind is scheduled.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * The nine view arguments are stored one-to-one in the final fields, so the dialog's views are
     * fixed for the life of the binding.
     */
    public CutoutDialogChangeEnhanceModelBinding(Object bindingComponent, View view, int localFieldCount, BlurView blurView, MaterialButton cancelBtn, MaterialButton confirmBtn, ConstraintLayout contentLayout, Guideline guideline, AppCompatCheckBox tipsCb, LinearLayoutCompat tipsLayout, AppCompatTextView tipsTv, AppCompatTextView titleTv) {
        super(bindingComponent, view, localFieldCount);
        this.blurView = blurView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.tipsCb = tipsCb;
        this.tipsLayout = tipsLayout;
        this.tipsTv = tipsTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static CutoutDialogChangeEnhanceModelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutDialogChangeEnhanceModelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // The cast relies on the binding registered for this layout id being of this type.
        return (CutoutDialogChangeEnhanceModelBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_dialog_change_enhance_model, viewGroup, attachToParent, component);
    }

    @NonNull
    public static CutoutDialogChangeEnhanceModelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutDialogChangeEnhanceModelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (CutoutDialogChangeEnhanceModelBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_dialog_change_enhance_model, null, false, component);
    }

    /**
     * Wraps a view already inflated from cutout_dialog_change_enhance_model rather than inflating
     * it again.
     */
    public static CutoutDialogChangeEnhanceModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutDialogChangeEnhanceModelBinding bind(@NonNull View view, @Nullable Object component) {
        return (CutoutDialogChangeEnhanceModelBinding) ViewDataBinding.bind(component, view, R$layout.cutout_dialog_change_enhance_model);
    }
}
