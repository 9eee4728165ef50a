/*
 * Gives typed references to the views of dialog_video_size_limit and holds its one bindable
 * variable, a click listener. The static inflate and bind methods resolve the layout through
 * ViewDataBinding. The concrete subclass receives the five views through the constructor and
 * implements setClickListener, while getClickListener reads back the stored field.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogVideoSizeLimitBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView messageTv;

  /**
   * Read by getClickListener and by the subclass on rebind; null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each view is stored as given, with no checks; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public DialogVideoSizeLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, MaterialButton confirmBtn, ConstraintLayout contentLayout,
      Guideline guideline, AppCompatTextView messageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.messageTv = messageTv;
  }

  /**
   * getClickListener only returns mClickListener, so an implementation must store the value there
   * for the getter to see it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogVideoSizeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the hierarchy is added
    // to root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVideoSizeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new one.
   */
  public static DialogVideoSizeLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoSizeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_size_limit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogVideoSizeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_size_limit, null, false, component);
  }

  @Deprecated
  public static DialogVideoSizeLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding returned for this layout id is not a
    // DialogVideoSizeLimitBinding.
    return (DialogVideoSizeLimitBinding)bind(component, view, R.layout.dialog_video_size_limit);
  }
}
