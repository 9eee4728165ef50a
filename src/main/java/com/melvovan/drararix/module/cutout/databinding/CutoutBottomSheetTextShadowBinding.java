/*
 * Gives typed access to the twenty-two views of the cutout_bottom_sheet_text_shadow layout, plus
 * one bindable click listener, and supplies static factories to inflate or bind it. The layout
 * holds four BottomSheetLayout sections, four checked text items, two ProgressSliderView and two
 * CustomSliderView controls, a switch, a color RecyclerView and a Guideline. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, using the default component when
 * none is given. The listener is set through the abstract setClickListener and read back with
 * getClickListener.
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

public abstract class CutoutBottomSheetTextShadowBinding extends ViewDataBinding {
  @NonNull
  public final ProgressSliderView blurProgressView;

  @NonNull
  public final BottomSheetLayout blurSheet;

  @NonNull
  public final AppCompatCheckedTextView blurTv;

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

  @NonNull
  public final AppCompatImageView confirmIv;

  /**
   * Guideline is a ConstraintLayout helper view. It is exposed like the others, so its position
   * can be read or changed through this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView hOffsetIv;

  /**
   * hOffsetView and vOffsetView are CustomSliderView, unlike the ProgressSliderView fields
   * blurProgressView and opacityProgressView, so the two kinds are driven through different types.
   */
  @NonNull
  public final CustomSliderView hOffsetView;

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

  @NonNull
  public final SwitchButton shadowSwitch;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView vOffsetIv;

  @NonNull
  public final CustomSliderView vOffsetView;

  /**
   * Bindable and protected: the subclass setter writes the field and then notifies by property id.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Twenty-two view parameters in alphabetical field order. Several share a type, such as the
   * three AppCompatImageView and four BottomSheetLayout parameters, so a swap among them still
   * compiles but assigns the wrong view.
   */
  public CutoutBottomSheetTextShadowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressSliderView blurProgressView, BottomSheetLayout blurSheet,
      AppCompatCheckedTextView blurTv, LinearLayoutCompat colorLayout, RecyclerView colorRecycler,
      BottomSheetLayout colorSheet, AppCompatCheckedTextView colorTv, CircleColorView colorView,
      AppCompatImageView confirmIv, Guideline guideline, AppCompatImageView hOffsetIv,
      CustomSliderView hOffsetView, LinearLayoutCompat menuLayout, BottomSheetLayout moveSheet,
      AppCompatCheckedTextView moveTv, ProgressSliderView opacityProgressView,
      BottomSheetLayout opacitySheet, AppCompatCheckedTextView opacityTv, SwitchButton shadowSwitch,
      AppCompatTextView titleTv, AppCompatImageView vOffsetIv, CustomSliderView vOffsetView) {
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
    this.shadowSwitch = shadowSwitch;
    this.titleTv = titleTv;
    this.vOffsetIv = vOffsetIv;
    this.vOffsetView = vOffsetView;
  }

  /**
   * Has no body here. The implementing class decides when the listener reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the stored field, which stays null until a listener is set.
    return mClickListener;
  }

  @NonNull
  public static CutoutBottomSheetTextShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutBottomSheetTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated views are added
    // to it, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutBottomSheetTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged. The explicit type argument only fixes the
    // returned type.
    return ViewDataBinding.<CutoutBottomSheetTextShadowBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_text_shadow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutBottomSheetTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutBottomSheetTextShadowBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_text_shadow, null, false, component);
  }

  public static CutoutBottomSheetTextShadowBinding bind(@NonNull View view) {
    // Binds a view hierarchy that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutBottomSheetTextShadowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, and the result is cast to this type.
    return (CutoutBottomSheetTextShadowBinding)bind(component, view, R.layout.cutout_bottom_sheet_text_shadow);
  }
}
