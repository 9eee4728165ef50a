/*
 * Gives typed access to the seventeen views of the cutout_new_loading_layout layout and holds one
 * bindable click listener shared by its clickable views. The static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or the static bind with this layout's id, and use the
 * default component when none is given. The subclass finds the views and passes them into the
 * constructor, then implements setClickListener so that the stored listener reaches the views on
 * the next rebind. getClickListener only reads the field and does not trigger any binding work.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.CutoutProgressView;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutNewLoadingLayoutBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null and is set once by the constructor; callers read the
     * fields directly and do not need to look up ids.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatImageView bottomCloseIv;

    @NonNull
    public final AppCompatImageView cancelJobIv;

    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final AppCompatImageView confirmIv;

    @NonNull
    public final MaterialButton cutoutBtn;

    @NonNull
    public final LinearLayoutCompat cutoutLayout;

    @NonNull
    public final LinearProgressIndicator cutoutProgressIndicator;

    @NonNull
    public final ConstraintLayout errorLayout;

    @NonNull
    public final MaterialButton faceCutoutBtn;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView leftPointsTv;

    @NonNull
    public final LinearLayoutCompat progressLayout;

    @NonNull
    public final CutoutProgressView progressView;

    @NonNull
    public final MaterialButton reportBtn;

    @NonNull
    public final MaterialButton retryBtn;

    @NonNull
    public final AppCompatTextView stateTv;

    /**
     * Only the subclass's setClickListener writes this field; one listener serves several views,
     * so it must tell them apart itself, for example by view id.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The arguments follow the field order, not the layout order, so the subclass must pass each
     * view to its matching parameter; a swapped pair of the same type would compile but point a
     * field at the wrong view.
     */
    public CutoutNewLoadingLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BlurView blurView, AppCompatImageView bottomCloseIv,
        AppCompatImageView cancelJobIv, AppCompatImageView closeIv, AppCompatImageView confirmIv,
        MaterialButton cutoutBtn, LinearLayoutCompat cutoutLayout,
        LinearProgressIndicator cutoutProgressIndicator, ConstraintLayout errorLayout,
        MaterialButton faceCutoutBtn, Guideline guideline, AppCompatTextView leftPointsTv,
        LinearLayoutCompat progressLayout, CutoutProgressView progressView,
        MaterialButton reportBtn, MaterialButton retryBtn, AppCompatTextView stateTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.bottomCloseIv = bottomCloseIv;
        this.cancelJobIv = cancelJobIv;
        this.closeIv = closeIv;
        this.confirmIv = confirmIv;
        this.cutoutBtn = cutoutBtn;
        this.cutoutLayout = cutoutLayout;
        this.cutoutProgressIndicator = cutoutProgressIndicator;
        this.errorLayout = errorLayout;
        this.faceCutoutBtn = faceCutoutBtn;
        this.guideline = guideline;
        this.leftPointsTv = leftPointsTv;
        this.progressLayout = progressLayout;
        this.progressView = progressView;
        this.reportBtn = reportBtn;
        this.retryBtn = retryBtn;
        this.stateTv = stateTv;
    }

    /**
     * Implementations store the listener and schedule a rebind rather than setting it on the views
     * right away.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutNewLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; if attachToRoot is true the layout becomes a child
        // of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutNewLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller adds getRoot() to its hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutNewLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here, and this layout id decides which concrete binding
        // inflateInternal returns.
        return ViewDataBinding.<CutoutNewLoadingLayoutBinding>inflateInternal(inflater, R.layout.cutout_new_loading_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CutoutNewLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root, so the layout params of the top view are not resolved against a
        // parent.
        return ViewDataBinding.<CutoutNewLoadingLayoutBinding>inflateInternal(inflater, R.layout.cutout_new_loading_layout, null, false, component);
    }

    public static CutoutNewLoadingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutNewLoadingLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the top of an inflated cutout_new_loading_layout, or the cast to this
        // type fails.
        return (CutoutNewLoadingLayoutBinding)bind(component, view, R.layout.cutout_new_loading_layout);
    }
}
