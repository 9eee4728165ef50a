/*
 * Abstract data-binding base for a loading footer item: a loading row, a no-more text, and a retry
 * row with its button and error message. A subclass locates the five views and passes them to the
 * constructor, which keeps each in a final field.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemLoadingFooterBinding extends ViewDataBinding {

    @NonNull
    public final TextView errorMsgTv;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final TextView noMoreTv;

    @NonNull
    public final MaterialButton retryBtn;

    @NonNull
    public final LinearLayout retryLayout;

    /**
     * Parameters follow the field names alphabetically rather than the layout order, so a caller
     * must pass them in exactly this order.
     */
    public ItemLoadingFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorMsgTv, LinearLayout loadingLayout, TextView noMoreTv, MaterialButton retryBtn, LinearLayout retryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMsgTv = errorMsgTv;
        this.loadingLayout = loadingLayout;
        this.noMoreTv = noMoreTv;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
    }
}
