/*
 * Declares the typed view handles and one bindable View.OnClickListener for the
 * cutout_activity_clear_material layout, which holds a RecyclerView, a status view and empty-state
 * image and text views. Callers get instances through the static inflate and bind helpers. The
 * data binding library builds the concrete subclass, whose constructor fills the final fields
 * once. The listener is read through getClickListener and changed through the abstract
 * setClickListener, which the subclass uses to schedule the view update.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutActivityClearMaterialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView emptyIv;

  @NonNull
  public final AppCompatTextView emptyMsgTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final StatusView statusBar;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * A plain View.OnClickListener, unlike the DebouncedClickListener that CutoutActivityBinding
   * binds.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each view is stored as passed; the subclass supplies them already cast from its lookup array.
   */
  public CutoutActivityClearMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, AppCompatImageView emptyIv,
      AppCompatTextView emptyMsgTv, Guideline guideline, RecyclerView recycler,
      StatusView statusBar, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.emptyIv = emptyIv;
    this.emptyMsgTv = emptyMsgTv;
    this.guideline = guideline;
    this.recycler = recycler;
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
  }

  /**
   * Implementations must also schedule a rebind, because only executeBindings applies the listener
   * to the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityClearMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutActivityClearMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityClearMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cutout_activity_clear_material and returns the binding the
    // library builds for that layout id.
    return ViewDataBinding.<CutoutActivityClearMaterialBinding>inflateInternal(inflater, R.layout.cutout_activity_clear_material, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutActivityClearMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityClearMaterialBinding>inflateInternal(inflater, R.layout.cutout_activity_clear_material, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated cutout_activity_clear_material layout,
   * because the library resolves the binding by that layout id.
   */
  public static CutoutActivityClearMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityClearMaterialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind method returns the base ViewDataBinding.
    return (CutoutActivityClearMaterialBinding)bind(component, view, R.layout.cutout_activity_clear_material);
  }
}
