/*
 * Gives typed access to the six views of the cutout_layout_enhance_beauty layout and holds one
 * bindable click listener. Callers get an instance from the static bind or inflate methods. The
 * short forms supply DataBindingUtil.getDefaultComponent() and forward to the deprecated forms,
 * which ask ViewDataBinding for the binding of this layout id and cast it to this type. The
 * listener lives in mClickListener, and the subclass's setClickListener pushes it onto views, so
 * callers set it after obtaining the binding.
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

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

public abstract class CutoutLayoutEnhanceBeautyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final ShadowLayout compareLayout;

    @NonNull
    public final AppCompatImageView confirmIv;

    @NonNull
    public final ClipTopLinearLayout cutoutMenuSheetLayout;

    @NonNull
    public final RecyclerView filterRecycler;

    @NonNull
    public final ImageEnhanceView imageEnhanceView;

    /**
     * Null until setClickListener runs; getClickListener reads it directly, without waiting for
     * pending bindings.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The int goes straight to ViewDataBinding as its count of watched observable fields. The
     * views arrive in alphabetical order of field name, and the subclass fills them from scattered
     * slots of its bindings array.
     */
    public CutoutLayoutEnhanceBeautyBinding(Object obj, View view, int i, AppCompatImageView closeIv, ShadowLayout compareLayout, AppCompatImageView confirmIv, ClipTopLinearLayout cutoutMenuSheetLayout, RecyclerView filterRecycler, ImageEnhanceView imageEnhanceView) {
        super(obj, view, i);
        this.closeIv = closeIv;
        this.compareLayout = compareLayout;
        this.confirmIv = confirmIv;
        this.cutoutMenuSheetLayout = cutoutMenuSheetLayout;
        this.filterRecycler = filterRecycler;
        this.imageEnhanceView = imageEnhanceView;
    }

    public static CutoutLayoutEnhanceBeautyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutLayoutEnhanceBeautyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    @Deprecated
    public static CutoutLayoutEnhanceBeautyBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if the binding registry maps R.layout.cutout_layout_enhance_beauty
        // to a subclass of this type.
        return (CutoutLayoutEnhanceBeautyBinding) ViewDataBinding.bind(obj, view, R.layout.cutout_layout_enhance_beauty);
    }

    @Deprecated
    @NonNull
    public static CutoutLayoutEnhanceBeautyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CutoutLayoutEnhanceBeautyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_layout_enhance_beauty, viewGroup, z, obj);
    }

    @NonNull
    public static CutoutLayoutEnhanceBeautyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutLayoutEnhanceBeautyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the root is inflated detached and its XML layout
        // params are not resolved against any container.
        return (CutoutLayoutEnhanceBeautyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cutout_layout_enhance_beauty, null, false, obj);
    }
}
