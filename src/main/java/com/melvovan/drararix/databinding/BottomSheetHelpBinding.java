/*
 * Declares typed view references and a click-listener variable for a bottom sheet holding two
 * entries, online and feedback, each made of a layout and an icon. The subclass supplies the views
 * and implements setClickListener.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetHelpBinding extends ViewDataBinding {

    public static final int layoutId;
    /**
     * Set through setClickListener, so that the change is flagged and the layouts get the new
     * listener on the next bind.
     */
    @Bindable
    public View.OnClickListener clickListener;
    @NonNull
    public final AppCompatImageView feedbackIcon;
    @NonNull
    public final LinearLayoutCompat onlineLayout;
    @NonNull
    public final AppCompatImageView onlineIcon;
    @NonNull
    public final LinearLayoutCompat feedbackLayout;

    static {
        layoutId = 0;
    }

    public BottomSheetHelpBinding(Object component,
                                  View viewRoot,
                                  int localFieldCount,
                                  AppCompatImageView feedbackIcon,
                                  LinearLayoutCompat onlineLayout,
                                  AppCompatImageView onlineIcon,
                                  LinearLayoutCompat feedbackLayout) {
        super(component, viewRoot, localFieldCount);
        this.feedbackIcon = feedbackIcon;
        this.onlineLayout = onlineLayout;
        this.onlineIcon = onlineIcon;
        this.feedbackLayout = feedbackLayout;
    }

    /**
     * Implementations store the listener and request a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
