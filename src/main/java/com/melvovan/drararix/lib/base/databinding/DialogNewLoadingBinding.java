package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Generated-code gap (the lib.base mapper names this binding, the tree lacks it): the loading view
 * laid over a screen while it works, a blurred panel with its text.
 */
public abstract class DialogNewLoadingBinding extends ViewDataBinding {
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatTextView loadingTv;

    protected DialogNewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BlurView blurView, AppCompatTextView loadingTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.loadingTv = loadingTv;
    }

    @NonNull
    public static DialogNewLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<DialogNewLoadingBinding>inflateInternal(inflater, R.layout.dialog_new_loading, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
