/*
 * Declares typed references to the views of a bottom sheet with two recycler views, a close icon,
 * a confirm layout and an empty-state text. It has no bindable variable, so a subclass only
 * supplies the views.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetPhotoWallBinding extends ViewDataBinding {

    public static final int layoutId;
    @NonNull
    public final RecyclerView bucketsRecycler;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final LinearLayoutCompat confirmLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView photoRecycler;

    static {
        layoutId = 0;
    }

    /**
     * Keeps the passed views as final fields and forwards the component, root and local field
     * count to ViewDataBinding.
     */
    public BottomSheetPhotoWallBinding(Object component,
                                       View viewRoot,
                                       int localFieldCount,
                                       RecyclerView bucketsRecycler,
                                       AppCompatImageView closeIcon,
                                       LinearLayoutCompat confirmLayout,
                                       TextView emptyText,
                                       AppCompatTextView payDescText,
                                       AppCompatTextView payText,
                                       RecyclerView photoRecycler) {
        super(component, viewRoot, localFieldCount);
        this.bucketsRecycler = bucketsRecycler;
        this.closeIcon = closeIcon;
        this.confirmLayout = confirmLayout;
        this.emptyText = emptyText;
        this.photoRecycler = photoRecycler;
    }
}
