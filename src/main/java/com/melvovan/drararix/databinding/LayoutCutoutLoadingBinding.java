/*
 * Declares the binding for an overlay layout with a blur view at its root. It has a progress area
 * (a custom progress view, a linear indicator and a state text), an error area with a retry
 * button, and two close images. All nine views are exposed as final fields so callers can drive
 * them directly. No bindable variables are declared, and the constructor only stores the views the
 * subclass passes in.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melvovan.drararix.view.CutoutProgressView;

import eightbitlab.com.blurview.BlurView;

public abstract class LayoutCutoutLoadingBinding extends ViewDataBinding {
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final AppCompatImageView bottomCloseIv;
    @NonNull
    public final AppCompatImageView closeIv;
    @NonNull
    public final ConstraintLayout errorLayout;
    @NonNull
    public final LinearProgressIndicator indicator;
    @NonNull
    public final LinearLayoutCompat progressLayout;
    @NonNull
    public final CutoutProgressView progressView;
    @NonNull
    public final MaterialButton retryBtn;
    @NonNull
    public final AppCompatTextView stateTv;
    public static final int layoutId = 0;

    /**
     * The parameter order fixes which slot of the subclass's bindings array feeds each field, so
     * the subclass must pass the views in exactly this order.
     */
    public LayoutCutoutLoadingBinding(Object bindingComponent, View root, int localFieldCount, BlurView blurView, AppCompatImageView bottomCloseIv, AppCompatImageView closeIv, ConstraintLayout errorLayout, LinearProgressIndicator indicator, LinearLayoutCompat progressLayout, CutoutProgressView progressView, MaterialButton retryBtn, AppCompatTextView stateTv) {
        super(bindingComponent, root, localFieldCount);
        this.blurView = blurView;
        this.bottomCloseIv = bottomCloseIv;
        this.closeIv = closeIv;
        this.errorLayout = errorLayout;
        this.indicator = indicator;
        this.progressLayout = progressLayout;
        this.progressView = progressView;
        this.retryBtn = retryBtn;
        this.stateTv = stateTv;
    }
}
