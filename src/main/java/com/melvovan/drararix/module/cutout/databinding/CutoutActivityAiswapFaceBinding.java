/*
 * Declares typed references to the 28 views of the cutout_activity_aiswap_face layout and a
 * bindable click listener, plus static inflate and bind entry points. The inflate overloads create
 * views from that layout resource, and the bind overloads wrap a tree that was already inflated.
 * All of them go through ViewDataBinding, which builds the concrete binding and returns it cast to
 * this type. The constructor takes every view by position after the superclass's component, root
 * and observed-field count, and stores each one in a final field. The subclass applies the
 * listener itself through setClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melvovan.drararix.module.cutout.R;

/**
 * Instances come only from the static methods below or from a subclass, because the class is
 * abstract and its setter has no body here.
 */
public abstract class CutoutActivityAiswapFaceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.melvovan.drararix.module.cutout.view.AiAddPhotoView addPhotoView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIv;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat categoryLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryRecycler;
    @NonNull
    public final eightbitlab.com.blurview.BlurView changeBlurView;
    @NonNull
    public final com.melvovan.drararix.lib.base.view.ShadowLayout changeLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat emptyLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat errorLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat genderLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView genderRecycler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView genderTv;
    @NonNull
    public final com.melvovan.drararix.lib.base.view.AIProcessButton generateBtn;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat generateLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView historyTv;
    @NonNull
    public final com.melvovan.drararix.lib.base.view.DotLoadingView loadingView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout photoDisplayLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView premiumTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView styleTv;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView targetIv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView targetPlaceholderIv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tempRecycler;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView templateIv;
    @NonNull
    public final android.widget.FrameLayout templateListFrame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView templatePlaceholderIv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    @NonNull
    public final android.widget.FrameLayout topLayout;
    /**
     * Null until setClickListener is called. A subclass implementation writes this field, and
     * getClickListener returns it unchanged.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * The parameters follow the field names in sorted order and must match the order in which a
     * subclass passes its views. Several share a type, such as the three RecyclerViews or the two
     * FrameLayouts. A swapped pair of these would still compile but would point a field at the
     * wrong view.
     */
    public CutoutActivityAiswapFaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melvovan.drararix.module.cutout.view.AiAddPhotoView addPhotoView
        , androidx.appcompat.widget.AppCompatImageView arrowIv
        , androidx.appcompat.widget.AppCompatImageView backIv
        , androidx.appcompat.widget.LinearLayoutCompat categoryLayout
        , androidx.recyclerview.widget.RecyclerView categoryRecycler
        , eightbitlab.com.blurview.BlurView changeBlurView
        , com.melvovan.drararix.lib.base.view.ShadowLayout changeLayout
        , androidx.appcompat.widget.LinearLayoutCompat emptyLayout
        , androidx.appcompat.widget.LinearLayoutCompat errorLayout
        , androidx.appcompat.widget.LinearLayoutCompat genderLayout
        , androidx.recyclerview.widget.RecyclerView genderRecycler
        , androidx.appcompat.widget.AppCompatTextView genderTv
        , com.melvovan.drararix.lib.base.view.AIProcessButton generateBtn
        , androidx.appcompat.widget.LinearLayoutCompat generateLayout
        , androidx.appcompat.widget.AppCompatTextView historyTv
        , com.melvovan.drararix.lib.base.view.DotLoadingView loadingView
        , androidx.constraintlayout.widget.ConstraintLayout photoDisplayLayout
        , androidx.appcompat.widget.AppCompatTextView premiumTv
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView styleTv
        , com.google.android.material.imageview.ShapeableImageView targetIv
        , androidx.appcompat.widget.AppCompatImageView targetPlaceholderIv
        , androidx.recyclerview.widget.RecyclerView tempRecycler
        , com.google.android.material.imageview.ShapeableImageView templateIv
        , android.widget.FrameLayout templateListFrame
        , androidx.appcompat.widget.AppCompatImageView templatePlaceholderIv
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
        , android.widget.FrameLayout topLayout
    ) {
        // The component, root and observed-field count go to the superclass before any view field
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // No null check is made. The NonNull promise on each field holds only if the caller passes
        // a view for every parameter.
        this.addPhotoView = addPhotoView;
        this.arrowIv = arrowIv;
        this.backIv = backIv;
        this.categoryLayout = categoryLayout;
        this.categoryRecycler = categoryRecycler;
        this.changeBlurView = changeBlurView;
        this.changeLayout = changeLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.genderLayout = genderLayout;
        this.genderRecycler = genderRecycler;
        this.genderTv = genderTv;
        this.generateBtn = generateBtn;
        this.generateLayout = generateLayout;
        this.historyTv = historyTv;
        this.loadingView = loadingView;
        this.photoDisplayLayout = photoDisplayLayout;
        this.premiumTv = premiumTv;
        this.rootLayout = rootLayout;
        this.styleTv = styleTv;
        this.targetIv = targetIv;
        this.targetPlaceholderIv = targetPlaceholderIv;
        this.tempRecycler = tempRecycler;
        this.templateIv = templateIv;
        this.templateListFrame = templateListFrame;
        this.templatePlaceholderIv = templatePlaceholderIv;
        this.titleLayout = titleLayout;
        this.topLayout = topLayout;
    }

    /**
     * An implementation must store the listener in mClickListener and schedule a rebind, since
     * this class never applies the listener to any view itself.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutActivityAiswapFaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CutoutActivityAiswapFaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates cutout_activity_aiswap_face and returns the binding built for
        // it. The cast assumes that binding extends this class, and it throws ClassCastException
        // otherwise.
        return (CutoutActivityAiswapFaceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cutout_activity_aiswap_face, root, attachToRoot, component);
    }
    @NonNull
    public static CutoutActivityAiswapFaceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent, so layout attributes on the root element take effect only once
        // the caller adds the view to a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CutoutActivityAiswapFaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot set to false.
        return (CutoutActivityAiswapFaceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cutout_activity_aiswap_face, null, false, component);
    }
    public static CutoutActivityAiswapFaceBinding bind(@NonNull android.view.View view) {
        // Use this when the views already exist, for example after the layout was inflated by
        // other means. The view should be the root of this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CutoutActivityAiswapFaceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, and the result is
        // cast to this type.
        return (CutoutActivityAiswapFaceBinding)bind(component, view, R.layout.cutout_activity_aiswap_face);
    }
}
