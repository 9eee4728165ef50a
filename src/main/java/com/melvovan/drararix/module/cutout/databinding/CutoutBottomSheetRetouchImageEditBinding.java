/*
 * Declares the typed view holder for the retouch edit bottom sheet: a done icon, a RecyclerView
 * and one bindable click listener that a concrete subclass must apply. Each inflate and bind
 * overload ends in inflateInternal or the base bind call with the
 * cutout_bottom_sheet_retouch_image_edit layout. The short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutBottomSheetRetouchImageEditBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView doneIv;
    @NonNull
    public final RecyclerView recycler;
    /**
     * Null until setClickListener stores a listener. getClickListener returns this value as it is.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Only keeps references. _localFieldCount goes to the base class for its field tracking.
     */
    public CutoutBottomSheetRetouchImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView doneIv, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneIv = doneIv;
        this.recycler = recycler;
    }

    /**
     * Applied through the rebind cycle, so the views see a new listener only after pending
     * bindings execute.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    @NonNull
    public static CutoutBottomSheetRetouchImageEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutBottomSheetRetouchImageEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static CutoutBottomSheetRetouchImageEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetRetouchImageEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All attached inflation reaches here. The layout id chooses the XML and the binding built
        // for it.
        return ViewDataBinding.<CutoutBottomSheetRetouchImageEditBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_retouch_image_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetRetouchImageEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same path, with no parent and attachToRoot false.
        return ViewDataBinding.<CutoutBottomSheetRetouchImageEditBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_retouch_image_edit, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetRetouchImageEditBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CutoutBottomSheetRetouchImageEditBinding)bind(component, view, R.layout.cutout_bottom_sheet_retouch_image_edit);
    }
}
