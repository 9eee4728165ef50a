/*
 * Abstract binding for a list item with a background frame, an icon and a text view, all handed in
 * by the generated subclass from mapped slots 1 to 3. It declares no variables.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCalneMexBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final FrameLayout bgFrame;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView textView;

    public ItemCalneMexBinding(Object bindingComponent, View componentRoot, int fieldCount, FrameLayout bgFrame, AppCompatImageView iconView, TextView textView) {
        super(bindingComponent, componentRoot, fieldCount);
        this.bgFrame = bgFrame;
        this.iconView = iconView;
        this.textView = textView;
    }
}
