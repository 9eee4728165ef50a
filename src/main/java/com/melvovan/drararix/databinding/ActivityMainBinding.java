/*
 * Declares the abstract binding for the main screen layout. It exposes the views extracted by its
 * subclass as final public fields and declares two bindable variables, a presenter and a loading
 * flag, whose setters the subclass implements. The constructor passes the binding component, root
 * and local field count to ViewDataBinding and then stores the views it keeps as fields.
 * mPresenter and mLoading stay null until their setters run.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import unnamed.ActionHandler;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Because it is assigned in a static block rather than at the declaration, this is not a
     * compile-time constant. Other classes therefore read it at run time instead of inlining it.
     */
    public static final int DEFAULT_STATE;
    static {
        DEFAULT_STATE = 0;
    }

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat layoutTopBar
        , androidx.appcompat.widget.AppCompatImageView bgIv
        , androidx.appcompat.widget.LinearLayoutCompat layoutCamera
        , androidx.appcompat.widget.LinearLayoutCompat layoutGallery
        , android.widget.FrameLayout content
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , com.google.android.material.button.MaterialButton btnStart
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatImageView ivLogo
        , androidx.appcompat.widget.AppCompatImageView ivBg
        , androidx.appcompat.widget.LinearLayoutCompat layoutContainer
        , android.widget.FrameLayout snackFrame
        , com.pelnemex.baselib.view.StatusView statusView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.appcompat.widget.LinearLayoutCompat layoutEmpty
        , androidx.recyclerview.widget.RecyclerView recyclerView
            ) {
        // _localFieldCount sizes the base class's table of observed local fields; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTopBar = layoutTopBar;
        this.layoutCamera = layoutCamera;
        this.layoutGallery = layoutGallery;
        this.ivBack = ivBack;
        this.btnStart = btnStart;
        this.tvTitle = tvTitle;
        this.ivLogo = ivLogo;
        this.ivBg = ivBg;
        this.layoutContainer = layoutContainer;
        this.snackFrame = snackFrame;
        this.refreshLayout = refreshLayout;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutTopBar;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutCamera;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutGallery;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnStart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLogo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBg;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutContainer;
    @NonNull
    public final android.widget.FrameLayout snackFrame;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The subclass's setters notify with property id 3 for this field and 12 for mLoading.
     */
    @Bindable
    public ActionHandler mPresenter;
    @Bindable
    public java.lang.Boolean mLoading;

    /**
     * The implementation stores the value, marks bit 0x1 dirty and requests a rebind. Null is
     * accepted and ends up as a null click listener on the bound views.
     */
    public abstract void setPresenter(@Nullable ActionHandler Presenter);

    /**
     * A null value is treated as false when bindings run, because executeBindings unboxes it with
     * safeUnbox.
     */
    public abstract void setLoading(@Nullable java.lang.Boolean Loading);
}
