/*
 * Holds the beauty layout's six views as public final fields and one click listener for the
 * subclass to bind. inflate builds the layout through the data binding library with its default
 * component, which creates the concrete subclass and passes the found views into the protected
 * constructor. Callers use the view fields directly and give the listener through
 * setClickListener, which the subclass implements.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.BottomSheetLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

/**
 * Generated-code gap: the binding of layout cutout_idphoto_beauty_fragment, the ID photo's beauty
 * menu: a whitening and a smoothing tab, each over its sheet with one slider.
 */
public abstract class CutoutIdphotoBeautyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BottomSheetLayout beautyDermaSheet;

    @NonNull
    public final AppCompatCheckedTextView beautyDermaTv;

    @NonNull
    public final BottomSheetLayout beautyWhiteSheet;

    @NonNull
    public final AppCompatCheckedTextView beautyWhiteTv;

    @NonNull
    public final ProgressSliderView dermaProgressView;

    @NonNull
    public final ProgressSliderView whiteProgressView;

    /**
     * Written by the subclass in setClickListener and read when it binds; getClickListener returns
     * it as stored, null until set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount is the number of observable fields tracked; the subclass passes 0. The
     * views are stored exactly as passed, with no null check.
     */
    protected CutoutIdphotoBeautyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomSheetLayout beautyDermaSheet, AppCompatCheckedTextView beautyDermaTv,
            BottomSheetLayout beautyWhiteSheet, AppCompatCheckedTextView beautyWhiteTv,
            ProgressSliderView dermaProgressView, ProgressSliderView whiteProgressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyDermaSheet = beautyDermaSheet;
        this.beautyDermaTv = beautyDermaTv;
        this.beautyWhiteSheet = beautyWhiteSheet;
        this.beautyWhiteTv = beautyWhiteTv;
        this.dermaProgressView = dermaProgressView;
        this.whiteProgressView = whiteProgressView;
    }

    /**
     * Abstract so that the subclass can set its dirty bit and request a rebind as well as storing
     * the field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutIdphotoBeautyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; root may be null, and then no
        // parent layout params are applied.
        return ViewDataBinding.<CutoutIdphotoBeautyFragmentBinding>inflateInternal(inflater,
                R.layout.cutout_idphoto_beauty_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
