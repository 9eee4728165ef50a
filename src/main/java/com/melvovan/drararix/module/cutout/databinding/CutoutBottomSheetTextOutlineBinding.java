/*
 * Exposes the fifteen views of the outline bottom sheet as final fields, plus one bindable click
 * listener, with static inflate and bind factories for cutout_bottom_sheet_text_outline. The
 * layout contains three BottomSheetLayout sections, a switch, two slider views, a color
 * RecyclerView and several checked text items. Callers inflate through a factory and then call
 * setClickListener. The subclass stores the listener in mClickListener and attaches it to its
 * clickable views on the next binding pass. getClickListener reads the stored value back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.BottomSheetLayout;
import com.melvovan.drararix.lib.base.view.CircleColorView;
import com.melvovan.drararix.lib.common.view.SwitchButton;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutBottomSheetTextOutlineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView blurButton;

  @NonNull
  public final ProgressSliderView blurProgressView;

  @NonNull
  public final BottomSheetLayout blurSheet;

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

  @NonNull
  public final LinearLayoutCompat menuLayout;

  @NonNull
  public final SwitchButton outlineSwitch;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatCheckedTextView widthButton;

  @NonNull
  public final ProgressSliderView widthProgressView;

  @NonNull
  public final BottomSheetLayout widthSheet;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The view parameters follow the alphabetical order of the field names. Several share a type,
   * such as the three BottomSheetLayout and three AppCompatCheckedTextView parameters, so a swap
   * among them still compiles but assigns the wrong view.
   */
  public CutoutBottomSheetTextOutlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckedTextView blurButton, ProgressSliderView blurProgressView,
      BottomSheetLayout blurSheet, LinearLayoutCompat colorLayout, RecyclerView colorRecycler,
      BottomSheetLayout colorSheet, AppCompatCheckedTextView colorTv, CircleColorView colorView,
      AppCompatImageView confirmIv, LinearLayoutCompat menuLayout, SwitchButton outlineSwitch,
      AppCompatTextView titleTv, AppCompatCheckedTextView widthButton,
      ProgressSliderView widthProgressView, BottomSheetLayout widthSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurButton = blurButton;
    this.blurProgressView = blurProgressView;
    this.blurSheet = blurSheet;
    this.colorLayout = colorLayout;
    this.colorRecycler = colorRecycler;
    this.colorSheet = colorSheet;
    this.colorTv = colorTv;
    this.colorView = colorView;
    this.confirmIv = confirmIv;
    this.menuLayout = menuLayout;
    this.outlineSwitch = outlineSwitch;
    this.titleTv = titleTv;
    this.widthButton = widthButton;
    this.widthProgressView = widthProgressView;
    this.widthSheet = widthSheet;
  }

  /**
   * The implementation records a dirty flag and requests a rebind. The listener reaches the views
   * only when bindings execute, not during this call.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last value set, even if it has not yet been applied to the views. It is null
    // until setClickListener is called.
    return mClickListener;
  }

  @NonNull
  public static CutoutBottomSheetTextOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutBottomSheetTextOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated views are added
    // to it, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutBottomSheetTextOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for it. The explicit type
    // argument only fixes the return type.
    return ViewDataBinding.<CutoutBottomSheetTextOutlineBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_text_outline, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutBottomSheetTextOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutBottomSheetTextOutlineBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_text_outline, null, false, component);
  }

  public static CutoutBottomSheetTextOutlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutBottomSheetTextOutlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, and the cast assumes the view was inflated from it.
    return (CutoutBottomSheetTextOutlineBinding)bind(component, view, R.layout.cutout_bottom_sheet_text_outline);
  }
}
