/*
 * Holds typed references to the views of the cutout_activity_photo_repair layout. It also offers
 * static entry points that either inflate that layout or attach to a view tree that already
 * exists. Each field is final and set once by the constructor, so the references never change for
 * the life of the binding. Every inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one, and that overload is the
 * only one that names the layout resource. There are no bindable variables or setters, so the
 * binding only exposes views; CutoutActivityNorneRenBindingImpl supplies the concrete lookup and
 * rebinding steps.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.AIProcessButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.TorteTroImageView;
import com.melvovan.drararix.module.cutout.view.ArrowLinearLayout;

public abstract class CutoutActivityNorneRenBinding extends ViewDataBinding {
  @NonNull
  public final TorteTroImageView torteTroImageView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ClipTopLinearLayout bottomLayout;

  @NonNull
  public final ShadowLayout compareLayout;

  @NonNull
  public final RadioGroup damageDegreeRg;

  @NonNull
  public final AppCompatTextView damageTipsTv;

  @NonNull
  public final View gapView;

  @NonNull
  public final AppCompatTextView historyTv;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final AppCompatRadioButton mediumRb;

  @NonNull
  public final AppCompatTextView premiumTv;

  @NonNull
  public final AppCompatImageView redoIv;

  @NonNull
  public final AIProcessButton repairBtn;

  @NonNull
  public final AppCompatTextView repairLevelTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final AppCompatRadioButton severeRb;

  @NonNull
  public final AppCompatRadioButton slightRb;

  @NonNull
  public final ArrowLinearLayout tipsLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView undoIv;

  /**
   * Receives every view already resolved by the subclass and stores it unchecked. _localFieldCount
   * sizes the observable-field tracking in ViewDataBinding. The parameter order matters because
   * the subclass fills each position from a specific slot of its lookup array.
   */
  public CutoutActivityNorneRenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TorteTroImageView torteTroImageView, AppCompatImageView backIv,
      ClipTopLinearLayout bottomLayout, ShadowLayout compareLayout, RadioGroup damageDegreeRg,
      AppCompatTextView damageTipsTv, View gapView, AppCompatTextView historyTv,
      FrameLayout loadingFrame, AppCompatRadioButton mediumRb, AppCompatTextView premiumTv,
      AppCompatImageView redoIv, AIProcessButton repairBtn, AppCompatTextView repairLevelTv,
      ConstraintLayout rootView, AppCompatImageView saveIv, AppCompatRadioButton severeRb,
      AppCompatRadioButton slightRb, ArrowLinearLayout tipsLayout, ConstraintLayout titleLayout,
      AppCompatImageView undoIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.torteTroImageView = torteTroImageView;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.compareLayout = compareLayout;
    this.damageDegreeRg = damageDegreeRg;
    this.damageTipsTv = damageTipsTv;
    this.gapView = gapView;
    this.historyTv = historyTv;
    this.loadingFrame = loadingFrame;
    this.mediumRb = mediumRb;
    this.premiumTv = premiumTv;
    this.redoIv = redoIv;
    this.repairBtn = repairBtn;
    this.repairLevelTv = repairLevelTv;
    this.rootView = rootView;
    this.saveIv = saveIv;
    this.severeRb = severeRb;
    this.slightRb = slightRb;
    this.tipsLayout = tipsLayout;
    this.titleLayout = titleLayout;
    this.undoIv = undoIv;
  }

  @NonNull
  public static CutoutActivityNorneRenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout_ attributes are not turned into layout
    // params by a container; this suits setContentView-style use.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutActivityNorneRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls ViewDataBinding.inflateInternal with the layout resource, a null parent and
    // attachToRoot false; the generic argument types the returned binding.
    return ViewDataBinding.<CutoutActivityNorneRenBinding>inflateInternal(inflater, R.layout.cutout_activity_photo_repair, null, false, component);
  }

  @NonNull
  public static CutoutActivityNorneRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutActivityNorneRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single place for the parented path where the layout id is given; the other parented overload
    // only adds the default component.
    return ViewDataBinding.<CutoutActivityNorneRenBinding>inflateInternal(inflater, R.layout.cutout_activity_photo_repair, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a tree inflated from cutout_activity_photo_repair, for example
   * one set through setContentView with that layout id.
   */
  public static CutoutActivityNorneRenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityNorneRenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited ViewDataBinding.bind with the layout id so the library can choose the
    // binding for that layout, then narrows it to this type.
    return (CutoutActivityNorneRenBinding)bind(component, view, R.layout.cutout_activity_photo_repair);
  }
}
