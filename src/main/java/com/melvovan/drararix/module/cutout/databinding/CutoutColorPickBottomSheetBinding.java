/*
 * Exposes the close and done image views and the PickColorView of the
 * cutout_color_pick_bottom_sheet layout, plus one bindable click listener. The concrete subclass
 * implements setClickListener and applies the listener to the two image views on its rebind pass,
 * while getClickListener returns the stored value. The single inflate factory uses
 * DataBindingUtil's default component.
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

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.PickColorView;

/**
 * Generated-code gap: the binding of layout cutout_color_pick_bottom_sheet, the sheet that picks a
 * colour from the canvas picture; its close and done buttons take the click listener.
 */
public abstract class CutoutColorPickBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final AppCompatImageView doneIv;

    @NonNull
    public final PickColorView pickColorView;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The views arrive already found, and the constructor only stores them.
     */
    protected CutoutColorPickBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView closeIv, AppCompatImageView doneIv, PickColorView pickColorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.doneIv = doneIv;
        this.pickColorView = pickColorView;
    }

    /**
     * Implementations store the listener and schedule a rebind that sets it on the close and done
     * views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutColorPickBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With a parent and attachToRoot false, the sheet's root takes params from that parent but
        // is not added to it.
        return ViewDataBinding.<CutoutColorPickBottomSheetBinding>inflateInternal(inflater,
                R.layout.cutout_color_pick_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
