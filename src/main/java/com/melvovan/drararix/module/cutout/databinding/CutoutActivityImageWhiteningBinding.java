/*
 * Provides typed references to the twelve views of the cutout_activity_image_whitening layout,
 * among them a GPUImageGLSurfaceView, a cover image, a ProgressSliderView and a BlurView, together
 * with a bindable click listener. Views are handed in once through the constructor and never
 * change. Static inflate and bind methods create a binding for the layout, defaulting the
 * component to DataBindingUtil.getDefaultComponent() before reaching ViewDataBinding. Only the
 * listener is data-driven: the subclass's setClickListener records it and a later rebind applies
 * it to the clickable views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.libnative.beauty.view.GPUImageGLSurfaceView;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutActivityImageWhiteningBinding extends ViewDataBinding {
    /**
     * Container found by id during mapping; no binding logic updates it.
     */
    @NonNull
    public final ClipTopLinearLayout actionLayout;
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final AppCompatCheckedTextView beautyWhiteTv;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final BlurView customSizeBlurView;
    /**
     * Custom GL surface view reached by id; the binding only hands out the reference and attaches
     * no listener or data to it.
     */
    @NonNull
    public final GPUImageGLSurfaceView glSurfaceView;
    /**
     * The hierarchy's root, taken from slot 0 of the mapped bindings rather than looked up by id.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * One of the two views whose click listener the subclass sets on rebind; the other is backIv.
     */
    @NonNull
    public final AppCompatImageView saveIv;
    @NonNull
    public final StatusView statusBar;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ProgressSliderView whiteProgressView;

    /**
     * Shared state between the setter and the rebind pass. Changing it without setClickListener
     * leaves the views' listener stale until the next rebind.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Parameter order must match the casts in the subclass's call, which pulls each view from a
     * fixed slot, for example actionLayout from slot 8 and whiteProgressView from slot 9.
     */
    public CutoutActivityImageWhiteningBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  ClipTopLinearLayout actionLayout,
                                                  AppCompatImageView backIv,
                                                  AppCompatCheckedTextView beautyWhiteTv,
                                                  FrameLayout contentFrame,
                                                  AppCompatImageView coverImage,
                                                  BlurView customSizeBlurView,
                                                  GPUImageGLSurfaceView glSurfaceView,
                                                  ConstraintLayout rootView,
                                                  AppCompatImageView saveIv,
                                                  StatusView statusBar,
                                                  ConstraintLayout titleLayout,
                                                  ProgressSliderView whiteProgressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.backIv = backIv;
        this.beautyWhiteTv = beautyWhiteTv;
        this.contentFrame = contentFrame;
        this.coverImage = coverImage;
        this.customSizeBlurView = customSizeBlurView;
        this.glSurfaceView = glSurfaceView;
        this.rootView = rootView;
        this.saveIv = saveIv;
        this.statusBar = statusBar;
        this.titleLayout = titleLayout;
        this.whiteProgressView = whiteProgressView;
    }

    /**
     * The concrete binding sets the field, raises its dirty bit and requests a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutActivityImageWhiteningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutActivityImageWhiteningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutActivityImageWhiteningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CutoutActivityImageWhiteningBinding>inflateInternal(inflater, R.layout.cutout_activity_image_whitening, null, false, component);
    }

    /**
     * Every inflate overload ends here or at the two-argument variant, both passing
     * R.layout.cutout_activity_image_whitening so the matching binding is built.
     */
    @Deprecated
    @NonNull
    public static CutoutActivityImageWhiteningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CutoutActivityImageWhiteningBinding>inflateInternal(inflater, R.layout.cutout_activity_image_whitening, root, attachToRoot, component);
    }

    /**
     * Binds a view tree already inflated from this layout instead of inflating a new one.
     */
    public static CutoutActivityImageWhiteningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutActivityImageWhiteningBinding bind(@NonNull View view, @Nullable Object component) {
        return (CutoutActivityImageWhiteningBinding)bind(component, view, R.layout.cutout_activity_image_whitening);
    }
}
