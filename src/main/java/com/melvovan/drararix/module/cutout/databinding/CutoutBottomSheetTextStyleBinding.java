/*
 * Declares typed references to the confirm icon, style list and title of the text-style bottom
 * sheet, and offers static ways to get them. inflate builds a fresh view tree from
 * R.layout.cutout_bottom_sheet_text_style, while bind wraps a view that already exists. Each short
 * overload fills in DataBindingUtil.getDefaultComponent() and forwards to a longer one, so every
 * path ends in inflateInternal or the inherited bind with the same layout id.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutBottomSheetTextStyleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView confirmIv;
    @NonNull
    public final RecyclerView styleRecycler;
    @NonNull
    public final AppCompatTextView titleTv;
    /**
     * Stores the views handed over by a subclass and passes _localFieldCount to the parent
     * unchanged.
     */
    public CutoutBottomSheetTextStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView confirmIv, RecyclerView styleRecycler, AppCompatTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmIv = confirmIv;
        this.styleRecycler = styleRecycler;
        this.titleTv = titleTv;
    }
    @NonNull
    public static CutoutBottomSheetTextStyleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy itself.
     */
    @NonNull
    public static CutoutBottomSheetTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CutoutBottomSheetTextStyleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<CutoutBottomSheetTextStyleBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_text_style, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CutoutBottomSheetTextStyleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CutoutBottomSheetTextStyleBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_text_style, root, attachToRoot, bindingComponent);
    }
    public static CutoutBottomSheetTextStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CutoutBottomSheetTextStyleBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Passes the layout id so the inherited bind maps the view as this layout, then casts the
        // result to this type.
        return (CutoutBottomSheetTextStyleBinding)bind(bindingComponent, view, R.layout.cutout_bottom_sheet_text_style);
    }
}
