/*
 * Declares the abstract binding for a layout with an icon, a description text and a size list,
 * plus a bindable click listener. The generated subclass fills the three view fields from its
 * mapped views. It must implement setClickListener, which stores the listener and schedules a
 * rebind that attaches it to the icon.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCalneMexBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView descTextView;
    @NonNull
    public final RecyclerView sizeList;
    @Bindable
    public android.view.View.OnClickListener clickListener;

    public FragmentCalneMexBinding(Object bindingComponent, View componentRoot, int fieldCount, AppCompatImageView iconView, AppCompatTextView descTextView, RecyclerView sizeList) {
        super(bindingComponent, componentRoot, fieldCount);
        this.iconView = iconView;
        this.descTextView = descTextView;
        this.sizeList = sizeList;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener listener);
}
