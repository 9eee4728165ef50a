/*
 * Declares the back and save buttons, the cutout view and a bindable click listener for a preview
 * screen layout; a subclass attaches the listener to both buttons. The constructor receives six
 * views by position and stores three, leaving blankView, statusBar and titleLayout unstored.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.StatusView;
import com.pelnemex.baselib.view.cut.LorroVexView;

public abstract class ActivityLorroVexPreviewBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LorroVexView cutoutView;

    @NonNull
    public final AppCompatImageView saveButton;

    /**
     * Writing this field directly requests no rebind, so use setClickListener.
     */
    @Bindable
    public View.OnClickListener clickListener;

    public ActivityLorroVexPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, View blankView, LorroVexView cutoutView, AppCompatImageView saveButton, StatusView statusBar, ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.cutoutView = cutoutView;
        this.saveButton = saveButton;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
