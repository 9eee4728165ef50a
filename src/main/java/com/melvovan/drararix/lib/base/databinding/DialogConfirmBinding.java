/*
 * Stores the views of dialog_confirm, so the caller fills and wires the confirm dialog itself;
 * with no layout variables, every field is set once in the constructor. inflate delegates to
 * ViewDataBinding.inflateInternal with the default component, which creates the matching Impl from
 * the inflated root; that Impl looks up the eight views and passes them to the protected
 * constructor. Both button pairs exist in the tree at once: the cancelBtn and confirmBtn pair and
 * the vertical pair.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Generated-code gap (app.norlanex.ConfirmDialog inflates it, the tree lacks it): the confirm
 * dialog's blurred backdrop, its card with title and message, and two pairs of buttons.
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatTextView cancelBtn;

    @NonNull
    public final AppCompatTextView confirmBtn;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final AppCompatTextView contentTv;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final AppCompatTextView verticalCancelBtn;

    @NonNull
    public final AppCompatTextView verticalConfirmBtn;

    /**
     * The parameter order differs from the Impl's slot order: the Impl passes slot 5 as cancelBtn,
     * slot 6 as confirmBtn and slot 2 as contentLayout, so any reordering here must be mirrored in
     * each cast there.
     */
    protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView,
            AppCompatTextView cancelBtn, AppCompatTextView confirmBtn, LinearLayoutCompat contentLayout,
            AppCompatTextView contentTv, AppCompatTextView titleTv, AppCompatTextView verticalCancelBtn,
            AppCompatTextView verticalConfirmBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.contentLayout = contentLayout;
        this.contentTv = contentTv;
        this.titleTv = titleTv;
        this.verticalCancelBtn = verticalCancelBtn;
        this.verticalConfirmBtn = verticalConfirmBtn;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The explicit type argument lets the result be returned without a cast; with a null root
        // and attachToRoot false the inflated view stays unattached.
        return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
