/*
 * Declares typed fields for the enhance screen's six views and its bindable click listener; the
 * concrete binding fills them through the protected constructor and decides which views get the
 * listener. inflate always builds the tree without a parent and unattached, so the caller has to
 * set or add the root itself.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R;

/**
 * Binding for R.layout.cutout_activity_ai_enhance, the AI enhance screen: the picture, the styles, the points, and
 * the back and create buttons that the click listener answers.
 */
public abstract class CutoutActivityAiEnhanceBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final MaterialButton createBtn;
    @NonNull
    public final AppCompatTextView premiumTv;
    @NonNull
    public final AppCompatImageView previewImage;
    /**
     * This is the layout's ConstraintLayout, filled from binding slot 0, which is the layout's
     * root view.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView styleRecycler;

    /**
     * Only the subclass writes this field, in setClickListener; getClickListener returns whatever
     * it last stored, null before any call.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the subclass gives 0 because it
     * observes no fields.
     */
    protected CutoutActivityAiEnhanceBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView backIv, MaterialButton createBtn, AppCompatTextView premiumTv,
            AppCompatImageView previewImage, ConstraintLayout rootView, RecyclerView styleRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.backIv = backIv;
        this.createBtn = createBtn;
        this.premiumTv = premiumTv;
        this.previewImage = previewImage;
        this.rootView = rootView;
        this.styleRecycler = styleRecycler;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutActivityAiEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CutoutActivityAiEnhanceBinding>inflateInternal(inflater,
                R.layout.cutout_activity_ai_enhance, null, false, DataBindingUtil.getDefaultComponent());
    }
}
