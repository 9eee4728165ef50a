/*
 * Declares the typed handles for cutout_fragment_text_menu: the confirm button, the menu list and
 * a bindable click listener. The subclass implements the listener's setter, and the getter just
 * returns the stored value. Callers create the binding through inflate.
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

/**
 * Generated-code gap: the binding of layout cutout_fragment_text_menu, the text layer's menu with
 * its confirm button, which takes the click listener.
 */
public abstract class CutoutFragmentTextMenuBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView confirmIv;

    @NonNull
    public final RecyclerView menuRecycler;

    /**
     * Held here so getClickListener can return it. The subclass writes it in setClickListener.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected CutoutFragmentTextMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView confirmIv, RecyclerView menuRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmIv = confirmIv;
        this.menuRecycler = menuRecycler;
    }

    /**
     * The subclass stores the listener and requests a rebind, and confirmIv picks it up only in
     * the next binding pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutFragmentTextMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root is the parent used for layout params, and the new tree is attached to it only when
        // attachToRoot is true.
        return ViewDataBinding.<CutoutFragmentTextMenuBinding>inflateInternal(inflater,
                R.layout.cutout_fragment_text_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
