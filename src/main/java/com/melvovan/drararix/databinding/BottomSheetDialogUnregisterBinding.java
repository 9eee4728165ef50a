/*
 * Declares typed view references and a click-handler variable for a bottom sheet with a close
 * icon, an unregister button, a hint text and a checkable icon. A subclass fills the fields from
 * the inflated layout and implements setClickProxy.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.CheckableImageView;
import com.google.android.material.button.MaterialButton;

import unnamed.ActionHandler;

public abstract class BottomSheetDialogUnregisterBinding extends ViewDataBinding {

    public static final int layoutId;
    /**
     * Holds the handler last passed to setClickProxy. Writing the field directly sets no dirty
     * bit, so the views would keep their old listeners.
     */
    @Bindable
    public ActionHandler clickProxy;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final MaterialButton unregisterButton;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final CheckableImageView readCheckIcon;
    @NonNull
    public final LinearLayoutCompat actionLayout;

    static {
        layoutId = 0;
    }

    /**
     * Stores the given views in final fields, so they stay fixed for the binding's lifetime;
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    public BottomSheetDialogUnregisterBinding(Object component,
                                              View viewRoot,
                                              int localFieldCount,
                                              AppCompatTextView accountText,
                                              AppCompatImageView closeIcon,
                                              LinearLayoutCompat bottom,
                                              MaterialButton unregisterButton,
                                              AppCompatTextView hintText,
                                              CheckableImageView readCheckIcon,
                                              CheckedTextView readCtv,
                                              LinearLayoutCompat actionLayout) {
        super(component, viewRoot, localFieldCount);
        this.closeIcon = closeIcon;
        this.unregisterButton = unregisterButton;
        this.hintText = hintText;
        this.readCheckIcon = readCheckIcon;
        this.actionLayout = actionLayout;
    }

    /**
     * Implementations must store the handler and schedule a rebind so that the click listeners are
     * refreshed.
     */
    public abstract void setClickProxy(@Nullable ActionHandler clickProxy);
}
