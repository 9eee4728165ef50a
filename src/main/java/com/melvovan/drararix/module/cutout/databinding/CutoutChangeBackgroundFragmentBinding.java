/*
 * Declares typed references to the views of the change-background fragment layout, plus a bindable
 * click listener that the concrete subclass applies to its tappable views. The constructor only
 * stores what the subclass passes in. The static inflate overloads build a fresh tree from
 * R.layout.cutout_change_background_fragment, and bind wraps an existing one. Each short overload
 * fills in DataBindingUtil.getDefaultComponent() and forwards to a longer form, so all paths use
 * the same layout id.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.view.NonSwipeableViewPager;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutChangeBackgroundFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckedTextView albumTv;
    @NonNull
    public final ConstraintLayout changeBackgroundFragment;
    @NonNull
    public final AppCompatCheckedTextView colorTv;
    @NonNull
    public final AppCompatImageView confirmIv;
    @NonNull
    public final View dragHandleView;
    @NonNull
    public final LinearLayoutCompat titleLayout;
    @NonNull
    public final NonSwipeableViewPager viewPager;
    /**
     * The subclass's setClickListener writes this field and also notifies observers and schedules
     * a rebind. getClickListener returns it as is, and it is null if never set, since the field
     * has no initializer.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    public CutoutChangeBackgroundFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatCheckedTextView albumTv,
        ConstraintLayout changeBackgroundFragment, AppCompatCheckedTextView colorTv,
        AppCompatImageView confirmIv, View dragHandleView, LinearLayoutCompat titleLayout,
        NonSwipeableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumTv = albumTv;
        this.changeBackgroundFragment = changeBackgroundFragment;
        this.colorTv = colorTv;
        this.confirmIv = confirmIv;
        this.dragHandleView = dragHandleView;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }
    /**
     * Implementations must store the value in mClickListener for getClickListener to return it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static CutoutChangeBackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CutoutChangeBackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned view is detached and gets no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CutoutChangeBackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Forwards with a null root and attachToRoot false, matching the one-argument overload
        // above.
        return ViewDataBinding.<CutoutChangeBackgroundFragmentBinding>inflateInternal(inflater, R.layout.cutout_change_background_fragment, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CutoutChangeBackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CutoutChangeBackgroundFragmentBinding>inflateInternal(inflater, R.layout.cutout_change_background_fragment, root, attachToRoot, bindingComponent);
    }
    public static CutoutChangeBackgroundFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CutoutChangeBackgroundFragmentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Passes the layout id so the inherited bind maps the view as this layout before the cast
        // to this type.
        return (CutoutChangeBackgroundFragmentBinding)bind(bindingComponent, view, R.layout.cutout_change_background_fragment);
    }
}
