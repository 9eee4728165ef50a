/*
 * Holds typed references to the views of the cutout_bottom_sheet_ai_painting_consume layout: a
 * title, a description, several dot and rule text pairs, and a confirm button. It also provides
 * the static factories that produce an instance. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads give the
 * layout id to ViewDataBinding and cast the result to this type. Every view field is final and set
 * only in the constructor, so callers can read it straight after inflating or binding.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R$layout;

/**
 * Abstract because this layout declares no variables; instances come only from the static
 * factories, and the concrete subclass keeps the pending-binding state.
 */
public abstract class CutoutBottomSheetAiPaintingConsumeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView aiEnhanceDot;

    @NonNull
    public final AppCompatTextView aiEnhancePointRulesTv;

    @NonNull
    public final MaterialButton confirmBtn;

    @NonNull
    public final AppCompatTextView descTv;

    @NonNull
    public final AppCompatTextView dot;

    @NonNull
    public final AppCompatTextView dot1;

    @NonNull
    public final AppCompatTextView dot2;

    @NonNull
    public final AppCompatTextView dot3;

    @NonNull
    public final AppCompatTextView dot4;

    @NonNull
    public final AppCompatTextView rulesTv;

    @NonNull
    public final AppCompatTextView rulesTv1;

    @NonNull
    public final AppCompatTextView rulesTv2;

    @NonNull
    public final AppCompatTextView rulesTv3;

    @NonNull
    public final AppCompatTextView rulesTv4;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * The int is handed to ViewDataBinding as the number of observed local fields; the concrete
     * subclass passes 0. Each view argument goes into the field of the same name, so callers must
     * keep this parameter order, which does not follow the slot numbers of the layout map.
     */
    public CutoutBottomSheetAiPaintingConsumeBinding(Object obj, View view, int i, AppCompatTextView aiEnhanceDot, AppCompatTextView aiEnhancePointRulesTv, MaterialButton confirmBtn, AppCompatTextView descTv, AppCompatTextView dot, AppCompatTextView dot1, AppCompatTextView dot2, AppCompatTextView dot3, AppCompatTextView dot4, AppCompatTextView rulesTv, AppCompatTextView rulesTv1, AppCompatTextView rulesTv2, AppCompatTextView rulesTv3, AppCompatTextView rulesTv4, AppCompatTextView titleTv) {
        super(obj, view, i);
        this.aiEnhanceDot = aiEnhanceDot;
        this.aiEnhancePointRulesTv = aiEnhancePointRulesTv;
        this.confirmBtn = confirmBtn;
        this.descTv = descTv;
        this.dot = dot;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.rulesTv = rulesTv;
        this.rulesTv1 = rulesTv1;
        this.rulesTv2 = rulesTv2;
        this.rulesTv3 = rulesTv3;
        this.rulesTv4 = rulesTv4;
        this.titleTv = titleTv;
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one; the view must be the
     * root of cutout_bottom_sheet_ai_painting_consume.
     */
    public static CutoutBottomSheetAiPaintingConsumeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is LayoutInflater's attachToParent flag: when true the new root is added to viewGroup, and
     * when viewGroup is null no parent layout params are applied.
     */
    @NonNull
    public static CutoutBottomSheetAiPaintingConsumeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutBottomSheetAiPaintingConsumeBinding bind(@NonNull View view, @Nullable Object obj) {
        // The casts are needed because ViewDataBinding returns its base type for any layout id.
        return (CutoutBottomSheetAiPaintingConsumeBinding) ViewDataBinding.bind(obj, view, R$layout.cutout_bottom_sheet_ai_painting_consume);
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetAiPaintingConsumeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CutoutBottomSheetAiPaintingConsumeBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_bottom_sheet_ai_painting_consume, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static CutoutBottomSheetAiPaintingConsumeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetAiPaintingConsumeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CutoutBottomSheetAiPaintingConsumeBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_bottom_sheet_ai_painting_consume, null, false, obj);
    }
}
