/*
 * Holds typed references to the six views of the activity_designer_image_preview layout and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Each inflate or bind overload without a component argument forwards to its sibling, passing
 * DataBindingUtil's default component. That sibling calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. A concrete subclass supplies the views through the
 * constructor, so every field is final and set once. No bindable variables are declared, so this
 * binding only exposes views.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.RaldeRaResultView;
import com.melvovan.drararix.module.main.R;

public abstract class ActivityDesignerImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final AppCompatTextView openInEditorTv;
    @NonNull
    public final RaldeRaResultView resultImageIv;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton saveBtn;
    @NonNull
    public final ConstraintLayout titleLayout;

    public ActivityDesignerImagePreviewBinding(Object bindingComponent, View root,
            int localFieldCount, AppCompatImageView backIv, AppCompatTextView openInEditorTv,
            RaldeRaResultView resultImageIv, ConstraintLayout rootView, MaterialButton saveBtn,
            ConstraintLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backIv = backIv;
        this.openInEditorTv = openInEditorTv;
        this.resultImageIv = resultImageIv;
        this.rootView = rootView;
        this.saveBtn = saveBtn;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ActivityDesignerImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDesignerImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned detached, and
        // no parent layout params are applied to it.
        return androidx.databinding.ViewDataBinding.<ActivityDesignerImagePreviewBinding>inflateInternal(inflater, R.layout.activity_designer_image_preview, null, false, component);
    }

    @NonNull
    public static ActivityDesignerImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDesignerImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. When root is present and attachToRoot is true, LayoutInflater adds the
        // inflated tree to root.
        return androidx.databinding.ViewDataBinding.<ActivityDesignerImagePreviewBinding>inflateInternal(inflater, R.layout.activity_designer_image_preview, root, attachToRoot, component);
    }

    public static ActivityDesignerImagePreviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDesignerImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view using this layout id. The cast holds only when
        // view is the root of activity_designer_image_preview.
        return (ActivityDesignerImagePreviewBinding)bind(component, view, R.layout.activity_designer_image_preview);
    }
}
