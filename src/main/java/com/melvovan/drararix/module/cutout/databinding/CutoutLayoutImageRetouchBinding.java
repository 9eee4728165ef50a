/*
 * Gives typed access to eighteen views of the cutout_layout_image_retouch layout and holds one
 * bindable click listener. The views include a FixImageView, a ProgressSliderView, an
 * AIProcessButton, a RecyclerView, and several text and image views. Callers get an instance from
 * the static bind or inflate methods. The short forms supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated forms, which ask ViewDataBinding for the binding of this layout id
 * and cast it. The listener is kept in mClickListener, while setClickListener is abstract, so a
 * concrete subclass decides which views receive it.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.AIProcessButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.FixImageView;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutLayoutImageRetouchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView aiRetouchRecyclerView;

    @NonNull
    public final AppCompatTextView aiRetouchSuccessTv;

    @NonNull
    public final AppCompatTextView aiRetouchTv;

    @NonNull
    public final AppCompatImageView cancelIv;

    @NonNull
    public final AppCompatImageView compareIv;

    @NonNull
    public final AppCompatImageView confirmIv;

    @NonNull
    public final FixImageView fixImageView;

    @NonNull
    public final LinearLayoutCompat fullscreenRetouchSuccessLayout;

    @NonNull
    public final AppCompatTextView fullscreenRetouchTipsTv;

    @NonNull
    public final AppCompatTextView fullscreenRetouchTv;

    @NonNull
    public final ClipTopLinearLayout functionLayout;

    @NonNull
    public final LinearLayoutCompat manualRetouchLayout;

    @NonNull
    public final AppCompatTextView manualRetouchTipsTv;

    @NonNull
    public final AppCompatTextView manualRetouchTv;

    /**
     * This field sits among the view fields but is not set by the constructor. It stays null until
     * setClickListener supplies a listener.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final AIProcessButton processBtn;

    @NonNull
    public final ProgressSliderView progressSliderView;

    @NonNull
    public final AppCompatImageView restoreIv;

    @NonNull
    public final AppCompatImageView revokeIv;

    /**
     * Receives the eighteen views in alphabetical order of field name. Many arguments share a
     * type, such as AppCompatTextView or AppCompatImageView, so a swapped pair would still compile
     * and silently bind the wrong view. The int goes to ViewDataBinding as the count of observable
     * fields to watch.
     */
    public CutoutLayoutImageRetouchBinding(Object obj, View view, int i, RecyclerView aiRetouchRecyclerView, AppCompatTextView aiRetouchSuccessTv, AppCompatTextView aiRetouchTv, AppCompatImageView cancelIv, AppCompatImageView compareIv, AppCompatImageView confirmIv, FixImageView fixImageView, LinearLayoutCompat fullscreenRetouchSuccessLayout, AppCompatTextView fullscreenRetouchTipsTv, AppCompatTextView fullscreenRetouchTv, ClipTopLinearLayout functionLayout, LinearLayoutCompat manualRetouchLayout, AppCompatTextView manualRetouchTipsTv, AppCompatTextView manualRetouchTv, AIProcessButton processBtn, ProgressSliderView progressSliderView, AppCompatImageView restoreIv, AppCompatImageView revokeIv) {
        super(obj, view, i);
        this.aiRetouchRecyclerView = aiRetouchRecyclerView;
        this.aiRetouchSuccessTv = aiRetouchSuccessTv;
        this.aiRetouchTv = aiRetouchTv;
        this.cancelIv = cancelIv;
        this.compareIv = compareIv;
        this.confirmIv = confirmIv;
        this.fixImageView = fixImageView;
        this.fullscreenRetouchSuccessLayout = fullscreenRetouchSuccessLayout;
        this.fullscreenRetouchTipsTv = fullscreenRetouchTipsTv;
        this.fullscreenRetouchTv = fullscreenRetouchTv;
        this.functionLayout = functionLayout;
        this.manualRetouchLayout = manualRetouchLayout;
        this.manualRetouchTipsTv = manualRetouchTipsTv;
        this.manualRetouchTv = manualRetouchTv;
        this.processBtn = processBtn;
        this.progressSliderView = progressSliderView;
        this.restoreIv = restoreIv;
        this.revokeIv = revokeIv;
    }

    /**
     * Binds a view tree already inflated from this layout; the overload it forwards to casts the
     * result to this type.
     */
    public static CutoutLayoutImageRetouchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutLayoutImageRetouchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * The concrete subclass must store the listener in mClickListener, or getClickListener will
     * not see it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    @Deprecated
    public static CutoutLayoutImageRetouchBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if the registry maps R.layout.cutout_layout_image_retouch to a
        // subclass of this type.
        return (CutoutLayoutImageRetouchBinding) ViewDataBinding.bind(obj, view, R.layout.cutout_layout_image_retouch);
    }

    @Deprecated
    @NonNull
    public static CutoutLayoutImageRetouchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CutoutLayoutImageRetouchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_layout_image_retouch, viewGroup, z, obj);
    }

    @NonNull
    public static CutoutLayoutImageRetouchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutLayoutImageRetouchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the root is inflated detached and its XML layout
        // params are not resolved against a container; the caller attaches it.
        return (CutoutLayoutImageRetouchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_layout_image_retouch, null, false, obj);
    }
}
