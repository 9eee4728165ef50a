/*
 * Holds typed references to the eleven views of the cutout_activity_ai_background_list layout and
 * one clickListener variable. The constructor assigns each view field once. Every static inflate
 * and bind overload passes that layout id to ViewDataBinding, and the concrete subclass resolves
 * the views and applies the listener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.AIProcessButton;
import com.melvovan.drararix.lib.base.view.DotLoadingView;
import com.melvovan.drararix.module.cutout.R;

@SuppressWarnings("unchecked")
public abstract class CutoutActivityTaltaLixListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final View gapView;

    @NonNull
    public final AIProcessButton generateBtn;

    @NonNull
    public final ConstraintLayout generateLayout;

    @NonNull
    public final AppCompatTextView historyTv;

    @NonNull
    public final RecyclerView imageRecycler;

    @NonNull
    public final DotLoadingView loadingView;

    @NonNull
    public final AppCompatTextView premiumTv;

    @NonNull
    public final AppCompatImageView reportIv;

    /**
     * Root of this layout; the subclass fills it from slot 0 of its bindings array.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Only stores its arguments, so the parameter types and order have to match the casts in
     * CutoutActivityTaltaLixListBindingImpl.
     */
    public CutoutActivityTaltaLixListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView backIv, View gapView, AIProcessButton generateBtn,
            ConstraintLayout generateLayout, AppCompatTextView historyTv,
            RecyclerView imageRecycler, DotLoadingView loadingView,
            AppCompatTextView premiumTv, AppCompatImageView reportIv,
            ConstraintLayout rootLayout, ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.gapView = gapView;
        this.generateBtn = generateBtn;
        this.generateLayout = generateLayout;
        this.historyTv = historyTv;
        this.imageRecycler = imageRecycler;
        this.loadingView = loadingView;
        this.premiumTv = premiumTv;
        this.reportIv = reportIv;
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
    }

    /**
     * Null until a listener is stored; as a bindable property, its changes are announced under id
     * 2.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The subclass stores the value in mClickListener and requests a rebind; null clears the
     * listeners on the next pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Returns the stored listener even if no pass has applied it yet.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Attaches to root only when attachToRoot is true and uses the default component, which may be
     * null.
     */
    @NonNull
    public static CutoutActivityTaltaLixListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attaching; it ends in the two-argument component overload.
     */
    @NonNull
    public static CutoutActivityTaltaLixListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root view of an already inflated list layout.
     */
    public static CutoutActivityTaltaLixListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutActivityTaltaLixListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates the list layout and returns its binding, cast through the type argument.
        return ViewDataBinding.<CutoutActivityTaltaLixListBinding>inflateInternal(
                    inflater,
                    R.layout.cutout_activity_ai_background_list,
                    root,
                    attachToRoot,
                    component
                );
    }

    @Deprecated
    @NonNull
    public static CutoutActivityTaltaLixListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view is returned unattached.
        return ViewDataBinding.<CutoutActivityTaltaLixListBinding>inflateInternal(
                    inflater,
                    R.layout.cutout_activity_ai_background_list,
                    null,
                    false,
                    component
                );
    }

    @Deprecated
    public static CutoutActivityTaltaLixListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds for a view inflated from the list layout id.
        return (CutoutActivityTaltaLixListBinding)bind(component, view, R.layout.cutout_activity_ai_background_list);
    }
}
