/*
 * Declares the view fields and the bindable click listener for the bottom_sheet_help layout, with
 * static factories that inflate the layout or attach to an inflated view. The inflate overloads
 * end in ViewDataBinding.inflateInternal with this layout ID, and the bind overloads end in
 * ViewDataBinding.bind. Each fills in DataBindingUtil's default component when none is given.
 * setClickListener is abstract, so applying the listener to views is left to a subclass.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class BottomSheetHelpBinding extends ViewDataBinding {
    /**
     * Views are final and are assigned once by the constructor.
     */
    @NonNull
    public final AppCompatImageView feedbackIcon;
    @NonNull
    public final LinearLayoutCompat feedbackLayout;
    @NonNull
    public final AppCompatImageView joinCommunityIcon;
    @NonNull
    public final LinearLayoutCompat joinCommunityLayout;
    @NonNull
    public final View line1;
    @NonNull
    public final AppCompatImageView onlineIcon;
    @NonNull
    public final LinearLayoutCompat serviceOnlineLayout;

    /**
     * Only a subclass writes this. getClickListener returns the value last set, or null before any
     * call.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The three image views share one type and the three layouts share another. A subclass that
     * swaps arguments within a pair compiles and runs, with fields pointing at the wrong views.
     */
    public BottomSheetHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView feedbackIcon, LinearLayoutCompat feedbackLayout,
            AppCompatImageView joinCommunityIcon, LinearLayoutCompat joinCommunityLayout,
            View line1, AppCompatImageView onlineIcon, LinearLayoutCompat serviceOnlineLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackIcon = feedbackIcon;
        this.feedbackLayout = feedbackLayout;
        this.joinCommunityIcon = joinCommunityIcon;
        this.joinCommunityLayout = joinCommunityLayout;
        this.line1 = line1;
        this.onlineIcon = onlineIcon;
        this.serviceOnlineLayout = serviceOnlineLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static BottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot false, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Passing root with attachToRoot false still lets the inflater apply layout parameters
        // from root.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.bottom_sheet_help,
                root,
                attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static BottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.bottom_sheet_help,
                null,
                false,
                component);
    }

    /**
     * Binds a view already inflated from bottom_sheet_help instead of inflating a new one.
     */
    public static BottomSheetHelpBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetHelpBinding bind(@NonNull View root, @Nullable Object component) {
        // The cast relies on root having been inflated from this layout.
        return (BottomSheetHelpBinding) bind(component,
                root,
                R.layout.bottom_sheet_help);
    }
}
