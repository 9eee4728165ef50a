/*
 * Gives typed access to the views of the cutout_activity_batch_enhance layout, together with one
 * bindable click listener. The static inflate and bind factories hand the layout id to
 * ViewDataBinding, which builds the concrete binding. That binding's constructor passes each
 * located view up to the constructor here, which stores it in a public final field. Callers then
 * read the fields directly and install a listener through setClickListener, whose implementation
 * stores it in mClickListener and schedules it to be applied to the clickable views on the next
 * binding pass.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.AIProcessButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ArrowLinearLayout;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutActivityBatchEnhanceBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup advancedModelRg;

  @NonNull
  public final AppCompatTextView advancedTabTv;

  @NonNull
  public final AppCompatRadioButton animeRb;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RadioGroup basicModelRg;

  @NonNull
  public final AppCompatTextView basicTabTv;

  @NonNull
  public final RecyclerView batchRecycler;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final BlurView customSizeBlurView;

  @NonNull
  public final AppCompatRadioButton damageRepairRb;

  @NonNull
  public final AppCompatRadioButton hdRb;

  @NonNull
  public final ClipTopLinearLayout modelContainer;

  @NonNull
  public final AppCompatTextView modelDescTv;

  @NonNull
  public final FrameLayout modelLayout;

  @NonNull
  public final AIProcessButton processBtn;

  @NonNull
  public final FrameLayout processTipsFrame;

  @NonNull
  public final AppCompatTextView processTipsTv;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final AppCompatRadioButton superHdRb;

  @NonNull
  public final AppCompatRadioButton textRb;

  @NonNull
  public final ArrowLinearLayout tipsLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatRadioButton universeRb;

  @NonNull
  public final AppCompatImageView vipIcon;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Assigns each view argument to its field without checks. The subclass must pass the views in
   * exactly this parameter order, because several arguments share a type (six are
   * AppCompatRadioButtons, for example) and a swap would still compile but bind the wrong view.
   */
  public CutoutActivityBatchEnhanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup advancedModelRg, AppCompatTextView advancedTabTv, AppCompatRadioButton animeRb,
      AppCompatImageView backIv, RadioGroup basicModelRg, AppCompatTextView basicTabTv,
      RecyclerView batchRecycler, ConstraintLayout contentLayout, MaterialButton continueBtn,
      BlurView customSizeBlurView, AppCompatRadioButton damageRepairRb, AppCompatRadioButton hdRb,
      ClipTopLinearLayout modelContainer, AppCompatTextView modelDescTv, FrameLayout modelLayout,
      AIProcessButton processBtn, FrameLayout processTipsFrame, AppCompatTextView processTipsTv,
      CoordinatorLayout rootView, AppCompatImageView saveIv, AppCompatRadioButton superHdRb,
      AppCompatRadioButton textRb, ArrowLinearLayout tipsLayout, ConstraintLayout titleLayout,
      AppCompatRadioButton universeRb, AppCompatImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedModelRg = advancedModelRg;
    this.advancedTabTv = advancedTabTv;
    this.animeRb = animeRb;
    this.backIv = backIv;
    this.basicModelRg = basicModelRg;
    this.basicTabTv = basicTabTv;
    this.batchRecycler = batchRecycler;
    this.contentLayout = contentLayout;
    this.continueBtn = continueBtn;
    this.customSizeBlurView = customSizeBlurView;
    this.damageRepairRb = damageRepairRb;
    this.hdRb = hdRb;
    this.modelContainer = modelContainer;
    this.modelDescTv = modelDescTv;
    this.modelLayout = modelLayout;
    this.processBtn = processBtn;
    this.processTipsFrame = processTipsFrame;
    this.processTipsTv = processTipsTv;
    this.rootView = rootView;
    this.saveIv = saveIv;
    this.superHdRb = superHdRb;
    this.textRb = textRb;
    this.tipsLayout = tipsLayout;
    this.titleLayout = titleLayout;
    this.universeRb = universeRb;
    this.vipIcon = vipIcon;
  }

  /**
   * Implementations must write the argument into mClickListener, since getClickListener reads only
   * that field, and must trigger a rebind so the views pick the listener up.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityBatchEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the form to call when no custom component is
    // configured; with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutActivityBatchEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the layout's root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityBatchEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here: inflateInternal inflates the fixed layout id and returns
    // the binding created for it, typed as this class.
    return ViewDataBinding.<CutoutActivityBatchEnhanceBinding>inflateInternal(inflater, R.layout.cutout_activity_batch_enhance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutActivityBatchEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityBatchEnhanceBinding>inflateInternal(inflater, R.layout.cutout_activity_batch_enhance, null, false, component);
  }

  /**
   * Attaches to a view tree already inflated from this layout instead of inflating a new one.
   */
  public static CutoutActivityBatchEnhanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityBatchEnhanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the batch enhance layout for this cast to hold.
    return (CutoutActivityBatchEnhanceBinding)bind(component, view, R.layout.cutout_activity_batch_enhance);
  }
}
