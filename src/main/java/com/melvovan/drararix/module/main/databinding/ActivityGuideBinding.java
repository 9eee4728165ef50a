/*
 * Exposes the four views of activity_guide and offers static factories that inflate that layout or
 * attach to a view that is already inflated. Component-less overloads forward to variants that
 * pass DataBindingUtil's default component, and those call inflateInternal or bind with this
 * layout id. No bindable variables are declared, so the binding only hands out view references.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.lib.base.view.indicator.IndicatorView;
import com.melvovan.drararix.module.main.R;

public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final AppCompatTextView skipTv;
    @NonNull
    public final AppCompatTextView swipeTipsTv;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Passes localFieldCount to ViewDataBinding and stores each view as given. A subclass is
     * expected to call this with views cast from its mapped slots.
     */
    public ActivityGuideBinding(Object bindingComponent, View root, int localFieldCount,
            IndicatorView indicator, AppCompatTextView skipTv, AppCompatTextView swipeTipsTv,
            ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.skipTv = skipTv;
        this.swipeTipsTv = swipeTipsTv;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated root detached, without any
        // parent layout params.
        return androidx.databinding.ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. When root is present and attachToRoot is true, the inflated tree is
        // added to root.
        return androidx.databinding.ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
    }

    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for view with this layout id. The cast assumes view is the
        // root of activity_guide.
        return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
    }
}
