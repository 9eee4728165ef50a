/*
 * Declares the view fields and the click-listener variable of the AI painting result screen,
 * together with the static ways to obtain a binding. inflate creates the layout's views, and bind
 * attaches to views that were already inflated. Both go through ViewDataBinding, which returns the
 * concrete binding for cutout_activity_ai_painting_result, and the cast presents it as this type.
 * The constructor only stores view references, while subclasses own the dirty-state handling and
 * must implement setClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melvovan.drararix.module.cutout.R;

/**
 * Holds fourteen view references that stay fixed for the life of the binding, since every field is
 * final.
 */
public abstract class CutoutActivityAiPaintingResultBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIv;
    @NonNull
    public final com.melvovan.drararix.lib.base.view.ShadowLayout compareLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat feedbackCompleteLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat feedbackLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView feedbackNegativeIv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView feedbackPositiveIv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView feedbackTv;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView homeIv;
    @NonNull
    public final com.google.android.material.button.MaterialButton paintingAgainBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView premiumTv;
    @NonNull
    public final com.melvovan.drararix.lib.base.view.RaldeRaResultView resultImageIv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton saveBtn;
    /**
     * Written by the subclass setter and read by getClickListener. The subclass notifies property
     * observers whenever it changes.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Arguments must arrive in exactly this order, because the subclass passes its array slots by
     * position. No null check is made, so the NonNull contract on the fields depends on the caller
     * supplying every view.
     */
    public CutoutActivityAiPaintingResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backIv
        , com.melvovan.drararix.lib.base.view.ShadowLayout compareLayout
        , androidx.appcompat.widget.LinearLayoutCompat feedbackCompleteLayout
        , androidx.appcompat.widget.LinearLayoutCompat feedbackLayout
        , androidx.appcompat.widget.AppCompatImageView feedbackNegativeIv
        , androidx.appcompat.widget.AppCompatImageView feedbackPositiveIv
        , androidx.appcompat.widget.AppCompatTextView feedbackTv
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.AppCompatImageView homeIv
        , com.google.android.material.button.MaterialButton paintingAgainBtn
        , androidx.appcompat.widget.AppCompatTextView premiumTv
        , com.melvovan.drararix.lib.base.view.RaldeRaResultView resultImageIv
        , androidx.constraintlayout.widget.ConstraintLayout rootView
        , com.google.android.material.button.MaterialButton saveBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.compareLayout = compareLayout;
        this.feedbackCompleteLayout = feedbackCompleteLayout;
        this.feedbackLayout = feedbackLayout;
        this.feedbackNegativeIv = feedbackNegativeIv;
        this.feedbackPositiveIv = feedbackPositiveIv;
        this.feedbackTv = feedbackTv;
        this.guideline = guideline;
        this.homeIv = homeIv;
        this.paintingAgainBtn = paintingAgainBtn;
        this.premiumTv = premiumTv;
        this.resultImageIv = resultImageIv;
        this.rootView = rootView;
        this.saveBtn = saveBtn;
    }

    /**
     * An implementation must store the listener and request a rebind, since nothing in this class
     * pushes it onto the views.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutActivityAiPaintingResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. When attachToRoot is true the
        // inflated tree is added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CutoutActivityAiPaintingResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on inflateInternal returning the binding registered for this layout
        // resource. A different layout here would throw ClassCastException.
        return (CutoutActivityAiPaintingResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cutout_activity_ai_painting_result, root, attachToRoot, component);
    }
    @NonNull
    public static CutoutActivityAiPaintingResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the layout attributes on the root element are not applied
        // until the caller adds the view to a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CutoutActivityAiPaintingResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot set to false.
        return (CutoutActivityAiPaintingResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cutout_activity_ai_painting_result, null, false, component);
    }
    public static CutoutActivityAiPaintingResultBinding bind(@NonNull android.view.View view) {
        // Intended for a view tree that was already inflated from this layout, where view is that
        // layout's root.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CutoutActivityAiPaintingResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, and the result is
        // cast to this type.
        return (CutoutActivityAiPaintingResultBinding)bind(component, view, R.layout.cutout_activity_ai_painting_result);
    }
}
