/*
 * Gives typed access to the views of the cutout_activity_enhance_preview layout and one bindable
 * click listener, and offers static factories that either inflate that layout or attach to a view
 * tree already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which hands the layout id to
 * ViewDataBinding to build the concrete binding. A subclass supplies setClickListener and the view
 * updates, so callers can work through this abstract type alone.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R$layout;
import com.melvovan.drararix.module.cutout.view.ZipperView;

public abstract class CutoutActivityEnhancePreviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatImageView deleteIv;
    @NonNull
    public final StatusView statusBar;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ZipperView zipperView;

    /**
     * Read by getClickListener and by the subclass when it rebinds. Assigning it directly skips
     * the dirty flag and rebind request that setClickListener performs, so the views keep their
     * old listener until something else triggers a rebind.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The six views arrive already located in the inflated hierarchy. _localFieldCount is how many
     * observable fields the binding tracks, and the subclass passes zero.
     */
    public CutoutActivityEnhancePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  AppCompatImageView backIv,
                                                  FrameLayout contentFrame,
                                                  AppCompatImageView deleteIv,
                                                  StatusView statusBar,
                                                  ConstraintLayout titleLayout,
                                                  ZipperView zipperView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.contentFrame = contentFrame;
        this.deleteIv = deleteIv;
        this.statusBar = statusBar;
        this.titleLayout = titleLayout;
        this.zipperView = zipperView;
    }

    /**
     * Implementations store the listener, mark it dirty and schedule a rebind that puts it on the
     * clickable views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutActivityEnhancePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the layout root's layout params are not
     * resolved against any container.
     */
    @NonNull
    public static CutoutActivityEnhancePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutActivityEnhancePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CutoutActivityEnhancePreviewBinding>inflateInternal(inflater, R$layout.cutout_activity_enhance_preview, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CutoutActivityEnhancePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CutoutActivityEnhancePreviewBinding>inflateInternal(inflater, R$layout.cutout_activity_enhance_preview, root, attachToRoot, component);
    }

    /**
     * Binds a view that is the root of an already inflated cutout_activity_enhance_preview tree,
     * using the default component, and casts the result to this type.
     */
    public static CutoutActivityEnhancePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutActivityEnhancePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CutoutActivityEnhancePreviewBinding)bind(component, view, R$layout.cutout_activity_enhance_preview);
    }
}
