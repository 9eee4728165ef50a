/*
 * Exposes the nine views of activity_developer_api plus one bindable click listener, and provides
 * static inflate and bind factories. Overloads without a component forward to the ones that take
 * DataBindingUtil's default component. Those call inflateInternal or bind with this layout id. The
 * listener is written only through the abstract setClickListener. The concrete subclass implements
 * that setter so that it also marks the listener dirty and requests a rebind. getClickListener
 * simply reads the protected field.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R;

public abstract class ActivityDeveloperApiBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout apiLayout;
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final MaterialButton checkApiPrice;
    @NonNull
    public final AppCompatTextView checkCutoutApiTv;
    @NonNull
    public final AppCompatTextView checkEnhancerApiTv;
    @NonNull
    public final AppCompatTextView checkRemoveApiTv;
    @NonNull
    public final AppCompatTextView documentTitleTv;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final AppCompatTextView titleTv;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The subclass passes cast slots in exactly this parameter order. Five parameters share the
     * type AppCompatTextView, so reordering them would swap views without any type error.
     */
    public ActivityDeveloperApiBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout apiLayout, AppCompatImageView backIv, MaterialButton checkApiPrice,
            AppCompatTextView checkCutoutApiTv, AppCompatTextView checkEnhancerApiTv,
            AppCompatTextView checkRemoveApiTv, AppCompatTextView documentTitleTv,
            ConstraintLayout titleLayout, AppCompatTextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.apiLayout = apiLayout;
        this.backIv = backIv;
        this.checkApiPrice = checkApiPrice;
        this.checkCutoutApiTv = checkCutoutApiTv;
        this.checkEnhancerApiTv = checkEnhancerApiTv;
        this.checkRemoveApiTv = checkRemoveApiTv;
        this.documentTitleTv = documentTitleTv;
        this.titleLayout = titleLayout;
        this.titleTv = titleTv;
    }

    /**
     * The subclass stores the value, sets dirty bit 0x1 and requests a rebind. null is accepted;
     * it is later passed to setOnClickListener, which removes the handlers from the clickable
     * views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the last value that was set, or null before any call. Views only receive this
        // value once bindings have executed.
        return mClickListener;
    }

    @NonNull
    public static ActivityDeveloperApiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeveloperApiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached and no parent
        // layout params are applied to it.
        return androidx.databinding.ViewDataBinding.<ActivityDeveloperApiBinding>inflateInternal(inflater, R.layout.activity_developer_api, null, false, component);
    }

    @NonNull
    public static ActivityDeveloperApiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeveloperApiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. When root is present and attachToRoot is true, the inflated tree is
        // added to root.
        return androidx.databinding.ViewDataBinding.<ActivityDeveloperApiBinding>inflateInternal(inflater, R.layout.activity_developer_api, root, attachToRoot, component);
    }

    public static ActivityDeveloperApiBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeveloperApiBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for view with this layout id. The cast assumes view is the
        // root of activity_developer_api.
        return (ActivityDeveloperApiBinding)bind(component, view, R.layout.activity_developer_api);
    }
}
