/*
 * Holds typed references to the views of the cutout_bottom_sheet_ai_background_config layout.
 * These are a close icon, a size label with a RecyclerView, a best-ratio checked text with a mark
 * icon, a number label with a RadioGroup and one, two and four radio buttons, a description, a
 * generate button and an arrow tips view, all under a ConstraintLayout root. Every factory
 * resolves to that single layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and the result of ViewDataBinding is cast to this type.
 * The fields are final and are set only by the constructor.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.AIProcessButton;
import com.melvovan.drararix.module.cutout.R$layout;
import com.melvovan.drararix.module.cutout.view.ArrowTipsView;

public abstract class CutoutBottomSheetTaltaLixConfigBinding extends ViewDataBinding {

    @NonNull
    public final ArrowTipsView arrowTipsView;

    @NonNull
    public final AppCompatCheckedTextView bestRatioTv;

    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final AppCompatRadioButton fourRb;

    @NonNull
    public final AIProcessButton generateBtn;

    @NonNull
    public final AppCompatTextView numberDescText;

    @NonNull
    public final RadioGroup numberRg;

    @NonNull
    public final AppCompatTextView numberText;

    @NonNull
    public final AppCompatRadioButton oneRb;

    @NonNull
    public final AppCompatImageView ratioMarkIv;

    /**
     * Filled from slot 0 of the mapped views, which is the layout root itself.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView sizeRecycler;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatRadioButton twoRb;

    /**
     * The int is the number of observed local fields and is 0 from the concrete subclass. The
     * arguments are in alphabetical order, from arrowTipsView to twoRb, and each is stored in its
     * like-named field, so a caller that reorders them would swap views of the same type.
     */
    public CutoutBottomSheetTaltaLixConfigBinding(Object obj, View view, int i, ArrowTipsView arrowTipsView, AppCompatCheckedTextView bestRatioTv, AppCompatImageView closeIv, AppCompatRadioButton fourRb, AIProcessButton generateBtn, AppCompatTextView numberDescText, RadioGroup numberRg, AppCompatTextView numberText, AppCompatRadioButton oneRb, AppCompatImageView ratioMarkIv, ConstraintLayout rootView, RecyclerView sizeRecycler, AppCompatTextView sizeText, AppCompatRadioButton twoRb) {
        super(obj, view, i);
        this.arrowTipsView = arrowTipsView;
        this.bestRatioTv = bestRatioTv;
        this.closeIv = closeIv;
        this.fourRb = fourRb;
        this.generateBtn = generateBtn;
        this.numberDescText = numberDescText;
        this.numberRg = numberRg;
        this.numberText = numberText;
        this.oneRb = oneRb;
        this.ratioMarkIv = ratioMarkIv;
        this.rootView = rootView;
        this.sizeRecycler = sizeRecycler;
        this.sizeText = sizeText;
        this.twoRb = twoRb;
    }

    /**
     * Does not inflate anything; the view must already be the root of
     * cutout_bottom_sheet_ai_background_config.
     */
    public static CutoutBottomSheetTaltaLixConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutBottomSheetTaltaLixConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutBottomSheetTaltaLixConfigBinding bind(@NonNull View view, @Nullable Object obj) {
        // Uses the layout id cutout_bottom_sheet_ai_background_config, the same id every overload
        // in this class passes on.
        return (CutoutBottomSheetTaltaLixConfigBinding) ViewDataBinding.bind(obj, view, R$layout.cutout_bottom_sheet_ai_background_config);
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetTaltaLixConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CutoutBottomSheetTaltaLixConfigBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_bottom_sheet_ai_background_config, viewGroup, z, obj);
    }

    @NonNull
    public static CutoutBottomSheetTaltaLixConfigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetTaltaLixConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CutoutBottomSheetTaltaLixConfigBinding) ViewDataBinding.inflateInternal(layoutInflater, R$layout.cutout_bottom_sheet_ai_background_config, null, false, obj);
    }
}
