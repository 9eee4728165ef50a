/*
 * Declares the abstract binding for the photo wall layout. It exposes five views as final fields
 * and a bindable click listener, and leaves the setters for the listener and for a
 * PhotoWallViewModel to the subclass. The constructor hands the binding component, root and local
 * field count to ViewDataBinding, then stores each view.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.ui.photowall.vm.PhotoWallViewModel;

public abstract class ActivityPhotoWallBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    static {
        DEFAULT_STATE = 0;
    }

    public ActivityPhotoWallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.recyclerview.widget.RecyclerView bucketsRecycler
        , android.widget.TextView emptyTv
        , androidx.appcompat.widget.AppCompatCheckedTextView tvAll
        , androidx.recyclerview.widget.RecyclerView recycler
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.bucketsRecycler = bucketsRecycler;
        this.emptyTv = emptyTv;
        this.tvAll = tvAll;
        this.recycler = recycler;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bucketsRecycler;
    @NonNull
    public final android.widget.TextView emptyTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView tvAll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    /**
     * Set through setClickListener; the subclass attaches it to ivBack and tvAll when bindings
     * run.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;

    public abstract void setViewModel(@Nullable PhotoWallViewModel ViewModel);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
