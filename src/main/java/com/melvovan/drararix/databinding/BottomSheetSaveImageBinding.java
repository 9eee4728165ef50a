/*
 * Declares typed references to a save-image bottom sheet's views, including a save button and two
 * toggle views, plus a click-handler variable that a subclass sets through setClickProxy.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.view.DraraRixToggleView;

import unnamed.ActionHandler;

public abstract class BottomSheetSaveImageBinding extends ViewDataBinding {

    public static final int layoutId;
    /**
     * Set through setClickProxy, so that the change is flagged for the next bind instead of being
     * written silently.
     */
    @Bindable
    public ActionHandler clickProxy;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final DraraRixToggleView firstToggle;
    @NonNull
    public final AppCompatTextView descText;
    @NonNull
    public final DraraRixToggleView secondToggle;

    static {
        layoutId = 0;
    }

    /**
     * Keeps the passed views as final fields; component, root and localFieldCount go to
     * ViewDataBinding unchanged.
     */
    public BottomSheetSaveImageBinding(Object component,
                                       View viewRoot,
                                       int localFieldCount,
                                       FrameLayout containerLayout,
                                       LinearLayoutCompat contentLayout,
                                       MaterialButton saveButton,
                                       AppCompatTextView backIcon,
                                       AppCompatTextView titleText,
                                       DraraRixToggleView firstToggle,
                                       AppCompatTextView descText,
                                       DraraRixToggleView secondToggle) {
        super(component, viewRoot, localFieldCount);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.firstToggle = firstToggle;
        this.descText = descText;
        this.secondToggle = secondToggle;
    }

    /**
     * Implementations store the handler and schedule a rebind.
     */
    public abstract void setClickProxy(@Nullable ActionHandler clickProxy);
}
