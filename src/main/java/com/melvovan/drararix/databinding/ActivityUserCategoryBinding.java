/*
 * Declares the abstract binding for the user category layout, with no bindable variables. Its
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * keeps the recycler and tvTitle views as public fields.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserCategoryBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    static {
        DEFAULT_STATE = 0;
    }

    public ActivityUserCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.appcompat.widget.AppCompatTextView tvTitle1
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvTitle2
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
}
