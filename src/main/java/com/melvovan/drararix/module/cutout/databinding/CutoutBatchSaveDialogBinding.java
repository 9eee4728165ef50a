/*
 * Gives typed access to the views of the cutout_batch_save_dialog layout: a LorroVexView, a
 * NewLoadingView and two AppCompatTextView labels, held in final fields. Every static bind and
 * inflate overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that one
 * layout resource and casts the result to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the four views through the
 * constructor, which only stores them.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.NewLoadingView;
import com.melvovan.drararix.module.cutout.R$layout;
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

/**
 * Abstract, so instances come only from a subclass or from the bind and inflate helpers, whose
 * cast needs the library to return a subclass for this layout.
 */
public abstract class CutoutBatchSaveDialogBinding extends ViewDataBinding {

    @NonNull
    public final LorroVexView cutoutView;

    @NonNull
    public final NewLoadingView loadingView;

    @NonNull
    public final AppCompatTextView processTv;

    @NonNull
    public final AppCompatTextView saveText;

    /**
     * _localFieldCount goes straight to ViewDataBinding; CutoutBatchSaveDialogBindingImpl passes 0
     * because it observes no fields.
     */
    public CutoutBatchSaveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LorroVexView cutoutView, NewLoadingView loadingView, AppCompatTextView processTv,
                                        AppCompatTextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cutoutView = cutoutView;
        this.loadingView = loadingView;
        this.processTv = processTv;
        this.saveText = saveText;
    }

    /**
     * The view should be the root of an inflated cutout_batch_save_dialog tree, because the
     * two-argument overload binds it against that layout.
     */
    public static CutoutBatchSaveDialogBinding bind(@NonNull View view) {
        // The default component stays null unless the app has set one through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutBatchSaveDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return ((CutoutBatchSaveDialogBinding) ViewDataBinding.bind(component, view,
                R$layout.cutout_batch_save_dialog));
    }

    @NonNull
    public static CutoutBatchSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with a root and false, root only
     * supplies layout params; with a null root neither happens.
     */
    @NonNull
    public static CutoutBatchSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutBatchSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((CutoutBatchSaveDialogBinding) ViewDataBinding.inflateInternal(inflater,
                R$layout.cutout_batch_save_dialog, root, attachToRoot, component));
    }

    /**
     * Same as the four-argument overload with a null parent and no attaching, so the inflated root
     * gets no layout params from a parent.
     */
    @Deprecated
    @NonNull
    public static CutoutBatchSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ((CutoutBatchSaveDialogBinding) ViewDataBinding.inflateInternal(inflater,
                R$layout.cutout_batch_save_dialog, null, false, component));
    }
}
