/*
 * Holds the views of the cutout_activity_ai_edit layout as final fields, including a
 * TorteTroImageView, the prompt text and a loading frame, and offers two factories. inflate
 * creates the layout with no parent and DataBindingUtil's default component. bind wraps a view
 * that is already the root of that layout. No bindable variables are declared, so callers work
 * with the view fields directly.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.TorteTroImageView;

/**
 * Binding for R.layout.cutout_activity_ai_edit, the AI designer edit screen: the picture, the prompt bar, the points
 * and the save button.
 */
public abstract class CutoutActivityTorteTroBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final AppCompatTextView premiumTv;
    @NonNull
    public final AppCompatTextView promptTv;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView saveIv;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TorteTroImageView torteTroImageView;

    /**
     * This constructor is protected, so only subclasses call it, after they have found each view.
     * localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    protected CutoutActivityTorteTroBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView backIv, FrameLayout loadingView, AppCompatTextView premiumTv,
            AppCompatTextView promptTv, ConstraintLayout rootView, AppCompatImageView saveIv,
            ConstraintLayout titleLayout, TorteTroImageView torteTroImageView) {
        super(bindingComponent, root, localFieldCount);
        this.backIv = backIv;
        this.loadingView = loadingView;
        this.premiumTv = premiumTv;
        this.promptTv = promptTv;
        this.rootView = rootView;
        this.saveIv = saveIv;
        this.titleLayout = titleLayout;
        this.torteTroImageView = torteTroImageView;
    }

    @NonNull
    public static CutoutActivityTorteTroBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against a container; the
        // caller attaches the returned root itself.
        return ViewDataBinding.<CutoutActivityTorteTroBinding>inflateInternal(inflater, R.layout.cutout_activity_ai_edit,
                null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CutoutActivityTorteTroBinding bind(@NonNull View view, @Nullable Object component) {
        // component may be null. The cast assumes that bind returns the binding for this layout,
        // so the view must be that layout's root.
        return (CutoutActivityTorteTroBinding) bind(component, view, R.layout.cutout_activity_ai_edit);
    }
}
