/*
 * Abstract data-binding base for an update description item holding a single text view, which the
 * constructor stores as a final field for callers to set the description text.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUpdateDescBinding extends ViewDataBinding {
    public static final int layoutId;
    @NonNull
    public final AppCompatTextView descTv;

    public ItemUpdateDescBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView descTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descTv = descTv;
    }

    static {
        layoutId = 0;
    }
}
