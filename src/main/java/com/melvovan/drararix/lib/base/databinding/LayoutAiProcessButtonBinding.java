/*
 * Exposes the views of the layout_ai_process_button resource as typed fields and offers static
 * factories that either inflate that layout or attach to an already inflated view. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.layout_ai_process_button, and
 * each bind overload ends in ViewDataBinding.bind with the same id, so the concrete subclass for
 * that layout fills the fields. Callers that pass no component get
 * DataBindingUtil.getDefaultComponent() in its place.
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

public abstract class LayoutAiProcessButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The constructor only stores views that the subclass has already located and does no lookup
   * itself, so argument order must match field meaning: descTv, rootLayout, titleTv, where the two
   * text views share a type and a swapped pair would still compile.
   */
  public LayoutAiProcessButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descTv, LinearLayoutCompat rootLayout, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static LayoutAiProcessButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAiProcessButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiProcessButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAiProcessButtonBinding>inflateInternal(inflater, R.layout.layout_ai_process_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAiProcessButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root gets no layout params
    // from a container and the caller must add it to a hierarchy.
    return ViewDataBinding.<LayoutAiProcessButtonBinding>inflateInternal(inflater, R.layout.layout_ai_process_button, null, false, component);
  }

  public static LayoutAiProcessButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiProcessButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAiProcessButtonBinding)bind(component, view, R.layout.layout_ai_process_button);
  }
}
