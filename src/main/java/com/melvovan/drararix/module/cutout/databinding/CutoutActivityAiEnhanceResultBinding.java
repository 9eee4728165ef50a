/*
 * Declares typed fields for the ten views of the enhance result screen and its bindable click
 * listener; which views receive the listener is decided by the subclass that implements
 * setClickListener. All fields are final and set once by the protected constructor, which takes
 * the views in name order.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

/**
 * Binding for R.layout.cutout_activity_ai_enhance_result, the AI enhance result: the enhanced picture, the compare
 * button, the points, and the home, save and enhance-again buttons that the click listener answers.
 */
public abstract class CutoutActivityAiEnhanceResultBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final ShadowLayout compareLayout;
    @NonNull
    public final ImageEnhanceView enhanceView;
    /**
     * A Guideline is a constraint helper that only positions other views and draws nothing.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView homeIv;
    @NonNull
    public final MaterialButton paintingAgainBtn;
    @NonNull
    public final AppCompatTextView premiumTv;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton saveBtn;
    @NonNull
    public final StatusView statusBar;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * localFieldCount goes straight to ViewDataBinding as the count of fields the binding
     * observes.
     */
    protected CutoutActivityAiEnhanceResultBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView backIv, ShadowLayout compareLayout, ImageEnhanceView enhanceView, Guideline guideline,
            AppCompatImageView homeIv, MaterialButton paintingAgainBtn, AppCompatTextView premiumTv,
            ConstraintLayout rootView, MaterialButton saveBtn, StatusView statusBar) {
        super(bindingComponent, root, localFieldCount);
        this.backIv = backIv;
        this.compareLayout = compareLayout;
        this.enhanceView = enhanceView;
        this.guideline = guideline;
        this.homeIv = homeIv;
        this.paintingAgainBtn = paintingAgainBtn;
        this.premiumTv = premiumTv;
        this.rootView = rootView;
        this.saveBtn = saveBtn;
        this.statusBar = statusBar;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The tree is inflated with no parent and not attached, so the root gets no parent layout
     * params and must be set as content or added by the caller.
     */
    @NonNull
    public static CutoutActivityAiEnhanceResultBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CutoutActivityAiEnhanceResultBinding>inflateInternal(inflater,
                R.layout.cutout_activity_ai_enhance_result, null, false, DataBindingUtil.getDefaultComponent());
    }
}
