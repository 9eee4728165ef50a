/*
 * Gives typed access to the check mark and template view of the cutout_item_ai_swap_face_template
 * layout, along with static factories that inflate that layout or bind to an existing root. Every
 * overload resolves the data binding component first and then delegates to the library with this
 * one layout id. The library creates the concrete subclass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.AiTemplateView;

public abstract class CutoutItemAiRaldeRaTemplateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkedIv;

  @NonNull
  public final AiTemplateView templateIv;

  /**
   * Receives the two views after the subclass has found them; the fields are final, so they must
   * be valid before this returns.
   */
  public CutoutItemAiRaldeRaTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView checkedIv, AiTemplateView templateIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedIv = checkedIv;
    this.templateIv = templateIv;
  }

  @NonNull
  public static CutoutItemAiRaldeRaTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutItemAiRaldeRaTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is detached and its root layout params are not
    // resolved.
    return ViewDataBinding.<CutoutItemAiRaldeRaTemplateBinding>inflateInternal(inflater, R.layout.cutout_item_ai_swap_face_template, null, false, component);
  }

  @NonNull
  public static CutoutItemAiRaldeRaTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a list parent with attachToRoot false lets layout params resolve while the caller
    // adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutItemAiRaldeRaTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the other overloads; only root and attachToRoot differ.
    return ViewDataBinding.<CutoutItemAiRaldeRaTemplateBinding>inflateInternal(inflater, R.layout.cutout_item_ai_swap_face_template, root, attachToRoot, component);
  }

  public static CutoutItemAiRaldeRaTemplateBinding bind(@NonNull View view) {
    // The view must be the root of this layout, not one of its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutItemAiRaldeRaTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's general ViewDataBinding result to this layout's type.
    return (CutoutItemAiRaldeRaTemplateBinding)bind(component, view, R.layout.cutout_item_ai_swap_face_template);
  }
}
