/*
 * Holds the login input row's views for data binding: the content container, input field,
 * visibility toggle, code and counter labels, and tips text. The fields are final and set once in
 * the constructor, and the class has no bindable variables.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.CheckableImageView;

public abstract class LayoutLoginEditTextBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final AppCompatTextView getCodeTv;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final CheckableImageView textVisibilityIv;

    @NonNull
    public final AppCompatTextView timeCounterTv;

    @NonNull
    public final AppCompatTextView tipsTv;

    /**
     * Stores the views in parameter order; LayoutLoginEditTextBindingImpl passes them from its
     * bindings array, with getCodeTv before inputEdit.
     */
    public LayoutLoginEditTextBinding(Object component, View view, int defaultId, LinearLayoutCompat contentLayout, AppCompatTextView getCodeTv, AppCompatEditText inputEdit, CheckableImageView textVisibilityIv, AppCompatTextView timeCounterTv, AppCompatTextView tipsTv) {
        super(component, view, defaultId);
        this.contentLayout = contentLayout;
        this.getCodeTv = getCodeTv;
        this.inputEdit = inputEdit;
        this.textVisibilityIv = textVisibilityIv;
        this.timeCounterTv = timeCounterTv;
        this.tipsTv = tipsTv;
    }
}
