/*
 * Holds typed references to four views of the bottom_sheet_photo_repair_guide layout, and every
 * inflate and bind overload here uses that layout. Calls without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads either create
 * a view tree from the layout or attach to an existing one, and the resulting subclass stores the
 * found views through this class's constructor.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.R;

public abstract class BottomSheetNorneRenGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView guideRecycler;

  /**
   * Each field is final and set only here, so the references stay fixed for the binding's
   * lifetime. The subclass must pass the views in this parameter order.
   */
  public BottomSheetNorneRenGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIv, MaterialButton continueBtn,
      FrameLayout frame, RecyclerView guideRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.continueBtn = continueBtn;
    this.frame = frame;
    this.guideRecycler = guideRecycler;
  }

  @NonNull
  public static BottomSheetNorneRenGuideBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetNorneRenGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetNorneRenGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<BottomSheetNorneRenGuideBinding>inflateInternal(inflater, R.layout.bottom_sheet_photo_repair_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetNorneRenGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<BottomSheetNorneRenGuideBinding>inflateInternal(inflater, R.layout.bottom_sheet_photo_repair_guide, null, false, component);
  }

  public static BottomSheetNorneRenGuideBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetNorneRenGuideBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view passed must come from bottom_sheet_photo_repair_guide, because the cast assumes the
    // binding returned for that layout id is this type.
    return (BottomSheetNorneRenGuideBinding)bind(component, view, R.layout.bottom_sheet_photo_repair_guide);
  }
}
