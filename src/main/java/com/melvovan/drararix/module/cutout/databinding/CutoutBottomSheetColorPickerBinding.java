/*
 * Holds typed references to the views of the cutout_bottom_sheet_color_picker layout: a
 * ColorPickerView, a prefix text and a color value text inside a row, a confirm image, and a
 * container layout and a root layout. It also has one bindable click-listener variable. The static
 * inflate and bind overloads fill in the default component when none is given, pass this layout's
 * id to ViewDataBinding, and cast the result. getClickListener only returns what the subclass's
 * setClickListener has put into mClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ColorPickerView;

public abstract class CutoutBottomSheetColorPickerBinding extends ViewDataBinding {

    @NonNull
    public final ColorPickerView colorPickerView;

    @NonNull
    public final AppCompatTextView colorValue;

    @NonNull
    public final LinearLayoutCompat colorValueLayout;

    @NonNull
    public final AppCompatImageView confirmIv;

    @NonNull
    public final ConstraintLayout containerLayout;

    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final AppCompatTextView prefixTv;

    @NonNull
    public final ClipTopLinearLayout rootLayout;

    /**
     * Each view argument is stored in its like-named field, and no field is reassigned afterwards.
     */
    public CutoutBottomSheetColorPickerBinding(Object obj, View view, int i, ColorPickerView colorPickerView, AppCompatTextView colorValue, LinearLayoutCompat colorValueLayout, AppCompatImageView confirmIv, ConstraintLayout containerLayout, AppCompatTextView prefixTv, ClipTopLinearLayout rootLayout) {
        super(obj, view, i);
        this.colorPickerView = colorPickerView;
        this.colorValue = colorValue;
        this.colorValueLayout = colorValueLayout;
        this.confirmIv = confirmIv;
        this.containerLayout = containerLayout;
        this.prefixTv = prefixTv;
        this.rootLayout = rootLayout;
    }

    /**
     * The view must be the root of cutout_bottom_sheet_color_picker.
     */
    public static CutoutBottomSheetColorPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutBottomSheetColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        // Null if no listener has been set yet.
        return this.mClickListener;
    }

    /**
     * Declared abstract so the concrete binding both stores the listener and schedules the pass
     * that applies it to the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    @Deprecated
    public static CutoutBottomSheetColorPickerBinding bind(@NonNull View view, @Nullable Object obj) {
        return (CutoutBottomSheetColorPickerBinding) ViewDataBinding.bind(obj, view, R.layout.cutout_bottom_sheet_color_picker);
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CutoutBottomSheetColorPickerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_bottom_sheet_color_picker, viewGroup, z, obj);
    }

    @NonNull
    public static CutoutBottomSheetColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CutoutBottomSheetColorPickerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_bottom_sheet_color_picker, null, false, obj);
    }
}
