/*
 * Exposes the back button, status bar, title bar and RecyclerView of the
 * cutout_activity_idphoto_size layout, plus a bindable click listener. The static inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and pass
 * R.layout.cutout_activity_idphoto_size to ViewDataBinding, which produces the concrete subclass.
 * That subclass implements setClickListener and applies the listener during rebinding.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutActivityIdphotoSizeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final RecyclerView sizeRecycler;
    @NonNull
    public final StatusView statusBar;
    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Holds the listener to apply. Writes should go through setClickListener, because only that
     * path sets the dirty bit and asks for a rebind.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Fields are final and set once here, from views the subclass pulled out of the mapped
     * bindings array.
     */
    public CutoutActivityIdphotoSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AppCompatImageView backIv,
                                               RecyclerView sizeRecycler,
                                               StatusView statusBar,
                                               ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.sizeRecycler = sizeRecycler;
        this.statusBar = statusBar;
        this.titleLayout = titleLayout;
    }

    /**
     * The concrete binding stores the listener and schedules a rebind that attaches it to backIv.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static CutoutActivityIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutActivityIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutActivityIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the tree is returned unattached.
        return ViewDataBinding.<CutoutActivityIdphotoSizeBinding>inflateInternal(inflater, R.layout.cutout_activity_idphoto_size, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CutoutActivityIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CutoutActivityIdphotoSizeBinding>inflateInternal(inflater, R.layout.cutout_activity_idphoto_size, root, attachToRoot, component);
    }

    /**
     * Wraps an existing view inflated from this layout, using the default component.
     */
    public static CutoutActivityIdphotoSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutActivityIdphotoSizeBinding bind(@NonNull View view, @Nullable Object component) {
        return (CutoutActivityIdphotoSizeBinding)bind(component, view, R.layout.cutout_activity_idphoto_size);
    }
}
