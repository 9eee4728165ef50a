/*
 * Abstract binding for a layout with a text view, a material button and a bindable click listener.
 * The generated subclass must implement setClickListener, which stores the listener and schedules
 * a rebind that attaches the same listener to both the text and the button.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentRemoveWatermarkBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final MaterialButton button;
    @Bindable
    public android.view.View.OnClickListener clickListener;

    public FragmentRemoveWatermarkBinding(Object bindingComponent, View componentRoot, int fieldCount, AppCompatTextView textView, MaterialButton button) {
        super(bindingComponent, componentRoot, fieldCount);
        this.textView = textView;
        this.button = button;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener listener);
}
