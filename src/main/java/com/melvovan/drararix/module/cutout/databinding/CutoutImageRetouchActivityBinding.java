/*
 * Declares the typed handle for the retouch screen layout: thirty-two view references fixed at
 * construction, one bindable DebouncedClickListener, and static factories that inflate that layout
 * or bind an existing view. Callers reach views through the public fields and set the listener
 * through the abstract setter. The concrete subclass implements that setter by storing the
 * listener in mClickListener and scheduling a rebind that attaches it to fourteen of the views.
 * getClickListener reads the same field back. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

import listener.DebouncedClickListener;

public abstract class CutoutImageRetouchActivityBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView aiRetouchRecyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView aiRetouchSuccessTv;
    /**
     * This is one of the fourteen views that the subclass's executeBindings gives the shared click
     * listener; views found only by id get no listener from this binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView aiRetouchTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIv;
    @NonNull
    public final com.google.android.material.button.MaterialButton buyVipBtn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buyVipLayout;
    /**
     * Held as an AppCompatImageView, matching the subclass's cast of slot 6. It also receives the
     * shared click listener.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView compareTv;
    @NonNull
    public final eightbitlab.com.blurview.BlurView customSizeBlurView;
    @NonNull
    public final com.melvovan.drararix.module.cutout.view.FixImageView fixImageView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat fullscreenRetouchSuccessLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fullscreenRetouchTipsTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fullscreenRetouchTv;
    @NonNull
    public final com.melvovan.drararix.lib.base.view.ClipTopLinearLayout functionLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView historyTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView imageIndexTv;
    /**
     * A container that also receives the shared click listener; the subclass fills it from slot
     * 10.
     */
    @NonNull
    public final com.melvovan.drararix.lib.base.view.ShadowLayout imageLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat manualRetouchLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView manualRetouchTipsTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView manualRetouchTv;
    @NonNull
    public final com.melvovan.drararix.lib.base.view.ClipTopLinearLayout menuSheetLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nextIv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView premiumTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView previousIv;
    @NonNull
    public final com.melvovan.drararix.lib.base.view.AIProcessButton processBtn;
    @NonNull
    public final com.melvovan.drararix.module.cutout.view.ProgressSliderView progressSliderView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView restoreIv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView revokeIv;
    /**
     * This is not the outermost view. The subclass keeps the layout's root CoordinatorLayout
     * privately in slot 0, while this ConstraintLayout comes from slot 15 by its id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView saveImageTipsTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView saveIv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vipIcon;
    /**
     * Null until a listener is set. The subclass setter writes it, and getClickListener and
     * executeBindings read it. executeBindings applies whatever value it holds, including null.
     */
    @Bindable
    protected DebouncedClickListener mClickListener;

    /**
     * There are 32 view arguments in a fixed order. The subclass casts each array slot to the type
     * at the same position, so reordering a parameter here without changing that call assigns
     * views to the wrong fields or fails the cast.
     */
    public CutoutImageRetouchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView aiRetouchRecyclerView
        , androidx.appcompat.widget.AppCompatTextView aiRetouchSuccessTv
        , androidx.appcompat.widget.AppCompatTextView aiRetouchTv
        , androidx.appcompat.widget.AppCompatImageView backIv
        , com.google.android.material.button.MaterialButton buyVipBtn
        , androidx.constraintlayout.widget.ConstraintLayout buyVipLayout
        , androidx.appcompat.widget.AppCompatImageView compareTv
        , eightbitlab.com.blurview.BlurView customSizeBlurView
        , com.melvovan.drararix.module.cutout.view.FixImageView fixImageView
        , androidx.appcompat.widget.LinearLayoutCompat fullscreenRetouchSuccessLayout
        , androidx.appcompat.widget.AppCompatTextView fullscreenRetouchTipsTv
        , androidx.appcompat.widget.AppCompatTextView fullscreenRetouchTv
        , com.melvovan.drararix.lib.base.view.ClipTopLinearLayout functionLayout
        , androidx.appcompat.widget.AppCompatTextView historyTv
        , androidx.appcompat.widget.AppCompatTextView imageIndexTv
        , com.melvovan.drararix.lib.base.view.ShadowLayout imageLayout
        , androidx.appcompat.widget.LinearLayoutCompat manualRetouchLayout
        , androidx.appcompat.widget.AppCompatTextView manualRetouchTipsTv
        , androidx.appcompat.widget.AppCompatTextView manualRetouchTv
        , com.melvovan.drararix.lib.base.view.ClipTopLinearLayout menuSheetLayout
        , androidx.appcompat.widget.AppCompatImageView nextIv
        , androidx.appcompat.widget.AppCompatTextView premiumTv
        , androidx.appcompat.widget.AppCompatImageView previousIv
        , com.melvovan.drararix.lib.base.view.AIProcessButton processBtn
        , com.melvovan.drararix.module.cutout.view.ProgressSliderView progressSliderView
        , androidx.appcompat.widget.AppCompatImageView restoreIv
        , androidx.appcompat.widget.AppCompatImageView revokeIv
        , androidx.constraintlayout.widget.ConstraintLayout rootView
        , androidx.appcompat.widget.AppCompatTextView saveImageTipsTv
        , androidx.appcompat.widget.AppCompatImageView saveIv
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
        , androidx.appcompat.widget.AppCompatImageView vipIcon
    ) {
        // The parent receives the local field count before any view is stored. The subclass passes
        // 0 and its onFieldChange returns false, so no observable field is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.aiRetouchRecyclerView = aiRetouchRecyclerView;
        this.aiRetouchSuccessTv = aiRetouchSuccessTv;
        this.aiRetouchTv = aiRetouchTv;
        this.backIv = backIv;
        this.buyVipBtn = buyVipBtn;
        this.buyVipLayout = buyVipLayout;
        this.compareTv = compareTv;
        this.customSizeBlurView = customSizeBlurView;
        this.fixImageView = fixImageView;
        this.fullscreenRetouchSuccessLayout = fullscreenRetouchSuccessLayout;
        this.fullscreenRetouchTipsTv = fullscreenRetouchTipsTv;
        this.fullscreenRetouchTv = fullscreenRetouchTv;
        this.functionLayout = functionLayout;
        this.historyTv = historyTv;
        this.imageIndexTv = imageIndexTv;
        this.imageLayout = imageLayout;
        this.manualRetouchLayout = manualRetouchLayout;
        this.manualRetouchTipsTv = manualRetouchTipsTv;
        this.manualRetouchTv = manualRetouchTv;
        this.menuSheetLayout = menuSheetLayout;
        this.nextIv = nextIv;
        this.premiumTv = premiumTv;
        this.previousIv = previousIv;
        this.processBtn = processBtn;
        this.progressSliderView = progressSliderView;
        this.restoreIv = restoreIv;
        this.revokeIv = revokeIv;
        this.rootView = rootView;
        this.saveImageTipsTv = saveImageTipsTv;
        this.saveIv = saveIv;
        this.titleLayout = titleLayout;
        this.vipIcon = vipIcon;
    }

    /**
     * The subclass implements this by storing the listener, marking bit 0 dirty, notifying
     * property 2 and requesting a rebind. The views only get the listener when that rebind runs.
     */
    public abstract void setClickListener(@Nullable DebouncedClickListener clickListener);

    @Nullable
    public DebouncedClickListener getClickListener() {
        // Returns the stored listener even before a rebind has applied it to the views.
        return mClickListener;
    }

    @NonNull
    public static CutoutImageRetouchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CutoutImageRetouchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding built for this layout, typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_image_retouch_activity, root, attachToRoot, component);
    }
    @NonNull
    public static CutoutImageRetouchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CutoutImageRetouchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and carries no
        // parent layout params.
        return ViewDataBinding.<CutoutImageRetouchActivityBinding>inflateInternal(inflater, R.layout.cutout_image_retouch_activity, null, false, component);
    }
    public static CutoutImageRetouchActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CutoutImageRetouchActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view under this layout id and casts it to this type.
        return (CutoutImageRetouchActivityBinding)bind(component, view, R.layout.cutout_image_retouch_activity);
    }
}
