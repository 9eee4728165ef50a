/*
 * Abstract data-binding base for a titled template section: a title text view above a
 * RecyclerView. The subclass finds both views and passes them to the constructor, which keeps them
 * as final fields for adapters and callers to fill.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemTitleTemplateBinding extends ViewDataBinding {
    public static final int layoutId;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final AppCompatTextView titleTv;

    public ItemTitleTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler, AppCompatTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.titleTv = titleTv;
    }

    static {
        layoutId = 0;
    }
}
