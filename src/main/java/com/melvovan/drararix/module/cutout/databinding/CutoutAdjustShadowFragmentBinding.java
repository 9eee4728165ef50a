/*
 * Declares the typed handles for the twenty-five named views of the cutout_adjust_shadow_fragment
 * layout and its bindable clickListener variable. It also provides static bind and inflate entry
 * points for that layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call ViewDataBinding's bind or
 * inflateInternal with this layout resource and cast the result to this type. Views are handed in
 * once through the constructor and never reassigned. A subclass implements setClickListener and
 * decides which of these views receive the listener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.BottomSheetLayout;
import com.melvovan.drararix.lib.base.view.CircleColorView;
import com.melvovan.drararix.lib.common.view.SwitchButton;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.CustomSliderView;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutAdjustShadowFragmentBinding extends ViewDataBinding {

    /**
     * The variable "clickListener" in the layout.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Parameters are in alphabetical order of view name, which the subclass must match argument
     * for argument. Views of the same type, such as the four BottomSheetLayouts, would be swapped
     * silently if the order slipped.
     */
    public CutoutAdjustShadowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressSliderView blurProgressView, BottomSheetLayout blurSheet, AppCompatCheckedTextView blurTv, LinearLayoutCompat colorLayout, RecyclerView colorRecycler, BottomSheetLayout colorSheet, AppCompatCheckedTextView colorTv, CircleColorView colorView, AppCompatImageView confirmIv, Guideline guideline, AppCompatImageView hOffsetIv, CustomSliderView hOffsetView, LinearLayoutCompat menuLayout, BottomSheetLayout moveSheet, AppCompatCheckedTextView moveTv, ProgressSliderView opacityProgressView, BottomSheetLayout opacitySheet, AppCompatCheckedTextView opacityTv, SwitchButton shadowSwitchBtn, AppCompatTextView shadowTv, ProgressSliderView shortnessProgressView, BottomSheetLayout shortnessSheet, AppCompatCheckedTextView shortnessTv, AppCompatImageView vOffsetIv, CustomSliderView vOffsetView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurProgressView = blurProgressView;
        this.blurSheet = blurSheet;
        this.blurTv = blurTv;
        this.colorLayout = colorLayout;
        this.colorRecycler = colorRecycler;
        this.colorSheet = colorSheet;
        this.colorTv = colorTv;
        this.colorView = colorView;
        this.confirmIv = confirmIv;
        this.guideline = guideline;
        this.hOffsetIv = hOffsetIv;
        this.hOffsetView = hOffsetView;
        this.menuLayout = menuLayout;
        this.moveSheet = moveSheet;
        this.moveTv = moveTv;
        this.opacityProgressView = opacityProgressView;
        this.opacitySheet = opacitySheet;
        this.opacityTv = opacityTv;
        this.shadowSwitchBtn = shadowSwitchBtn;
        this.shadowTv = shadowTv;
        this.shortnessProgressView = shortnessProgressView;
        this.shortnessSheet = shortnessSheet;
        this.shortnessTv = shortnessTv;
        this.vOffsetIv = vOffsetIv;
        this.vOffsetView = vOffsetView;
    }

    /**
     * Needs a view from this layout, typically its root. The result is cast, so a view from
     * another layout is not accepted as this type.
     */
    public static CutoutAdjustShadowFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutAdjustShadowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutAdjustShadowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Deprecated
    public static CutoutAdjustShadowFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (CutoutAdjustShadowFragmentBinding) bind(bindingComponent, view, R.layout.cutout_adjust_shadow_fragment);
    }

    @Deprecated
    @NonNull
    public static CutoutAdjustShadowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CutoutAdjustShadowFragmentBinding) inflateInternal(inflater, R.layout.cutout_adjust_shadow_fragment, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CutoutAdjustShadowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, leaving the caller to add the root to a
        // view tree.
        return (CutoutAdjustShadowFragmentBinding) inflateInternal(inflater, R.layout.cutout_adjust_shadow_fragment, null, false, bindingComponent);
    }

    /**
     * Implementations store the listener and schedule a rebind that pushes it to the clickable
     * views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public final ProgressSliderView blurProgressView;

    @NonNull
    public final BottomSheetLayout blurSheet;

    /**
     * One of six views that receive clickListener in executeBindings, alongside colorLayout,
     * confirmIv, moveTv, opacityTv and shortnessTv.
     */
    @NonNull
    public final AppCompatCheckedTextView blurTv;

    /**
     * Receives clickListener, while the other LinearLayoutCompat, menuLayout, does not.
     */
    @NonNull
    public final LinearLayoutCompat colorLayout;

    @NonNull
    public final RecyclerView colorRecycler;

    @NonNull
    public final BottomSheetLayout colorSheet;

    @NonNull
    public final AppCompatCheckedTextView colorTv;

    @NonNull
    public final CircleColorView colorView;

    /**
     * Receives clickListener like the five other clickable views.
     */
    @NonNull
    public final AppCompatImageView confirmIv;

    /**
     * Found by id only; no value or listener is bound to it.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView hOffsetIv;

    @NonNull
    public final CustomSliderView hOffsetView;

    /**
     * Found by id only; the listener is not set on it.
     */
    @NonNull
    public final LinearLayoutCompat menuLayout;

    @NonNull
    public final BottomSheetLayout moveSheet;

    @NonNull
    public final AppCompatCheckedTextView moveTv;

    @NonNull
    public final ProgressSliderView opacityProgressView;

    @NonNull
    public final BottomSheetLayout opacitySheet;

    @NonNull
    public final AppCompatCheckedTextView opacityTv;

    /**
     * Not given clickListener; any handling of it has to be wired outside this binding.
     */
    @NonNull
    public final SwitchButton shadowSwitchBtn;

    /**
     * Found by id only and left untouched by the bindings.
     */
    @NonNull
    public final AppCompatTextView shadowTv;

    @NonNull
    public final ProgressSliderView shortnessProgressView;

    @NonNull
    public final BottomSheetLayout shortnessSheet;

    @NonNull
    public final AppCompatCheckedTextView shortnessTv;

    @NonNull
    public final AppCompatImageView vOffsetIv;

    @NonNull
    public final CustomSliderView vOffsetView;
}
