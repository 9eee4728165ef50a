/*
 * Holds the three views of the retouch pop-up layout and offers the ways to get a binding for it:
 * inflating the layout, with or without a parent, or binding a view that is already inflated. The
 * fields are final and are filled once, through the protected constructor.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.R;

/**
 * Handles for R.layout.cutout_retouch_pop: the arrow, the message and the shadowed box around it.
 */
public abstract class CutoutRetouchPopBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView arrowIv;
    @NonNull
    public final AppCompatTextView messageTv;
    @NonNull
    public final ShadowLayout shadowLayout;

    protected CutoutRetouchPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView arrowIv, AppCompatTextView messageTv, ShadowLayout shadowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIv = arrowIv;
        this.messageTv = messageTv;
        this.shadowLayout = shadowLayout;
    }

    @NonNull
    public static CutoutRetouchPopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root's layout params from the XML are not applied, and
        // the caller adds the root to a view tree itself.
        return ViewDataBinding.<CutoutRetouchPopBinding>inflateInternal(inflater, R.layout.cutout_retouch_pop, null,
                false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutRetouchPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.<CutoutRetouchPopBinding>inflateInternal(inflater, R.layout.cutout_retouch_pop, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Like both inflate calls, this uses the default binding component.
     */
    public static CutoutRetouchPopBinding bind(@NonNull View view) {
        return (CutoutRetouchPopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cutout_retouch_pop);
    }
}
