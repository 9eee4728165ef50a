/*
 * Declares the typed views of the enhance-model panel: two radio groups for model choice, tab
 * labels, cancel and confirm icons, a compare layout, an image view and a start button. It also
 * holds a bindable click listener. The concrete binding fills the fields through the constructor
 * and implements setClickListener, which stores the listener and, on the next rebind, sets it on
 * the clickable views. Every static inflate and bind ends in the library's inflateInternal or bind
 * with this layout id, using the default component unless one is given.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.view.TorteTroImageView;
import com.melvovan.drararix.module.cutout.R;

/**
 * Holds the views of cutout_layout_new_change_enhance_model, and the click listener they share.
 */
public abstract class CutoutLayoutNewChangeEnhanceModelBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup advancedModelRg;

  @NonNull
  public final AppCompatTextView advancedTabTv;

  @NonNull
  public final RadioGroup basicModelRg;

  @NonNull
  public final AppCompatTextView basicTabTv;

  @NonNull
  public final AppCompatImageView cancelIv;

  @NonNull
  public final ShadowLayout compareLayout;

  @NonNull
  public final AppCompatImageView confirmIv;

  @NonNull
  public final LinearLayoutCompat functionContainerLayout;

  @NonNull
  public final AppCompatTextView modelDescTv;

  @NonNull
  public final MaterialButton startEnhanceBtn;

  @NonNull
  public final TorteTroImageView torteTroImageView;

  /**
   * Holds the listener last passed to setClickListener and stays null until then. The subclass
   * reports changes to it under property id 2.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  public CutoutLayoutNewChangeEnhanceModelBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup advancedModelRg, AppCompatTextView advancedTabTv, RadioGroup basicModelRg, AppCompatTextView basicTabTv, AppCompatImageView cancelIv, ShadowLayout compareLayout, AppCompatImageView confirmIv, LinearLayoutCompat functionContainerLayout, AppCompatTextView modelDescTv, MaterialButton startEnhanceBtn, TorteTroImageView torteTroImageView) {
    // The subclass passes 0 local fields because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedModelRg = advancedModelRg;
    this.advancedTabTv = advancedTabTv;
    this.basicModelRg = basicModelRg;
    this.basicTabTv = basicTabTv;
    this.cancelIv = cancelIv;
    this.compareLayout = compareLayout;
    this.confirmIv = confirmIv;
    this.functionContainerLayout = functionContainerLayout;
    this.modelDescTv = modelDescTv;
    this.startEnhanceBtn = startEnhanceBtn;
    this.torteTroImageView = torteTroImageView;
  }

  /**
   * The subclass stores the value, marks flag 0x1 dirty and requests a rebind. Null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutLayoutNewChangeEnhanceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. A null root with attachToRoot true inflates without
    // attaching, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutLayoutNewChangeEnhanceModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutLayoutNewChangeEnhanceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The cast holds because this
    // layout id names this binding's layout.
    return ViewDataBinding.<CutoutLayoutNewChangeEnhanceModelBinding>inflateInternal(inflater, R.layout.cutout_layout_new_change_enhance_model, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutLayoutNewChangeEnhanceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CutoutLayoutNewChangeEnhanceModelBinding>inflateInternal(inflater, R.layout.cutout_layout_new_change_enhance_model, null, false, component);
  }

  public static CutoutLayoutNewChangeEnhanceModelBinding bind(@NonNull View view) {
    // view must be the root of an inflated cutout_layout_new_change_enhance_model for the result
    // to be this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutLayoutNewChangeEnhanceModelBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind asks the mapper for the binding of this layout id. A view from another
    // layout fails the cast.
    return (CutoutLayoutNewChangeEnhanceModelBinding)bind(component, view, R.layout.cutout_layout_new_change_enhance_model);
  }
}
