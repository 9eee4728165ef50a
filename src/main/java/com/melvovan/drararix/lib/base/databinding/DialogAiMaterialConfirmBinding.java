/*
 * Holds typed references to the views of the dialog_ai_material_confirm layout: a blur backdrop, a
 * content container, a message text view and a vertically stacked cancel and confirm pair. inflate
 * hands the layout to ViewDataBinding, which builds the concrete subclass from the inflated root;
 * that subclass finds the views and passes them to the protected constructor, which stores them in
 * the final fields.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogAiMaterialConfirmBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;
  @NonNull
  public final LinearLayoutCompat contentLayout;
  @NonNull
  public final AppCompatTextView contentTv;
  @NonNull
  public final AppCompatTextView verticalCancelBtn;
  @NonNull
  public final AppCompatTextView verticalConfirmBtn;

  /**
   * Only subclasses call this, passing the views in this parameter order; the subclass in this
   * package passes 0 for _localFieldCount because nothing observable is bound.
   */
  protected DialogAiMaterialConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView,
      LinearLayoutCompat contentLayout, AppCompatTextView contentTv, AppCompatTextView verticalCancelBtn,
      AppCompatTextView verticalConfirmBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.verticalCancelBtn = verticalCancelBtn;
    this.verticalConfirmBtn = verticalConfirmBtn;
  }

  @NonNull
  public static DialogAiMaterialConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a component set globally through DataBindingUtil
    // applies here as well.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ai_material_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
