/*
 * Gives typed access to the check mark, template view and name label of the
 * cutout_item_ai_template layout. Static factories either inflate that layout or bind an already
 * inflated root. Each path picks a data binding component, the default one unless the caller
 * passes one, and hands it with this layout id to ViewDataBinding, which builds the concrete
 * subclass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.AiTemplateView;

public abstract class CutoutItemAiTemplateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkedIv;

  @NonNull
  public final AiTemplateView templateIv;

  @NonNull
  public final AppCompatTextView templateNameTv;

  /**
   * The subclass supplies the three views found under the root; they are stored once in final
   * fields.
   */
  public CutoutItemAiTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkedIv, AiTemplateView templateIv, AppCompatTextView templateNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedIv = checkedIv;
    this.templateIv = templateIv;
    this.templateNameTv = templateNameTv;
  }

  @NonNull
  public static CutoutItemAiTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null until one is set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutItemAiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose root layout params are
    // not resolved against a container.
    return ViewDataBinding.<CutoutItemAiTemplateBinding>inflateInternal(inflater, R.layout.cutout_item_ai_template, null, false, component);
  }

  @NonNull
  public static CutoutItemAiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Prefer this overload for list items so layout params resolve against the parent while
    // attachToRoot stays false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutItemAiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through to the library's inflater.
    return ViewDataBinding.<CutoutItemAiTemplateBinding>inflateInternal(inflater, R.layout.cutout_item_ai_template, root, attachToRoot, component);
  }

  public static CutoutItemAiTemplateBinding bind(@NonNull View view) {
    // Binds an existing view, which must be the root of cutout_item_ai_template.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutItemAiTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a plain ViewDataBinding for this layout id, so the cast narrows it to
    // this type.
    return (CutoutItemAiTemplateBinding)bind(component, view, R.layout.cutout_item_ai_template);
  }
}
