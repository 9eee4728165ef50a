/*
 * Declares the view fields and the bindable click listener for bottom_sheet_dialog_account, plus
 * static factories that create its binding or attach one to an inflated view. The inflate variants
 * call ViewDataBinding.inflateInternal with this layout ID, and the bind variants call
 * ViewDataBinding.bind on an inflated root. Overloads without a component supply DataBindingUtil's
 * default. setClickListener is abstract, so delivering the listener to views is left to the
 * subclass.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R;

public abstract class BottomSheetDialogAccountBinding extends ViewDataBinding {
    /**
     * Fields are final and are set once in the constructor, in its parameter order.
     */
    @NonNull
    public final AppCompatTextView accountSafetyTv;
    @NonNull
    public final AppCompatTextView accountText;
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final AppCompatImageView copyTv;
    @NonNull
    public final MaterialButton quitBtn;
    @NonNull
    public final LinearLayoutCompat uidLayout;
    @NonNull
    public final AppCompatTextView uidTv;
    @NonNull
    public final AppCompatTextView unregisterTv;

    /**
     * Written by the subclass setter, read back through getClickListener, and null until first
     * set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * A subclass must pass the eight views in exactly this order. If it swaps the two image views,
     * or any two of the four text views, the code still compiles and runs.
     */
    public BottomSheetDialogAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView accountSafetyTv, AppCompatTextView accountText,
            AppCompatImageView backIv, AppCompatImageView copyTv, MaterialButton quitBtn,
            LinearLayoutCompat uidLayout, AppCompatTextView uidTv, AppCompatTextView unregisterTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountSafetyTv = accountSafetyTv;
        this.accountText = accountText;
        this.backIv = backIv;
        this.copyTv = copyTv;
        this.quitBtn = quitBtn;
        this.uidLayout = uidLayout;
        this.uidTv = uidTv;
        this.unregisterTv = unregisterTv;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static BottomSheetDialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetDialogAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetDialogAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root as LayoutInflater would add
        // it.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.bottom_sheet_dialog_account,
                root,
                attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static BottomSheetDialogAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.bottom_sheet_dialog_account,
                null,
                false,
                component);
    }

    /**
     * Wraps a view already inflated from this layout; nothing new is inflated.
     */
    public static BottomSheetDialogAccountBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetDialogAccountBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout ID lets the library pick the binding to build, and the cast assumes root came
        // from this layout.
        return (BottomSheetDialogAccountBinding) bind(component,
                root,
                R.layout.bottom_sheet_dialog_account);
    }
}
