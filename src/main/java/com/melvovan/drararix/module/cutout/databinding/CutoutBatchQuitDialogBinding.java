/*
 * Gives typed access to the views of the cutout_batch_quit_dialog layout: a blur root, a content
 * layout, a text view, a guideline, and cancel and confirm buttons. Callers get an instance in one
 * of two ways: inflate a new copy through an inflate overload, or attach to an already inflated
 * root through bind. Every overload ends in the library's inflateInternal or bind with this layout
 * id, using the default binding component unless one is passed. The concrete subclass fills the
 * final view fields once in its constructor, so they are set before any caller sees the object.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutBatchQuitDialogBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the subclass passes it from mapping slot 0, which holds the root.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final Guideline guideline;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0, and its onFieldChange always returns false.
   */
  public CutoutBatchQuitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, MaterialButton cancelBtn, MaterialButton confirmBtn,
      ConstraintLayout contentLayout, AppCompatTextView contentTv, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.guideline = guideline;
  }

  /**
   * With a parent and attachToRoot false, the root takes layout params from that parent but is not
   * added to it.
   */
  @NonNull
  public static CutoutBatchQuitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the layout_ attributes on the root are ignored until the view is added
   * to a container.
   */
  @NonNull
  public static CutoutBatchQuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutBatchQuitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutBatchQuitDialogBinding>inflateInternal(inflater, R.layout.cutout_batch_quit_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutBatchQuitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutBatchQuitDialogBinding>inflateInternal(inflater, R.layout.cutout_batch_quit_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static CutoutBatchQuitDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutBatchQuitDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CutoutBatchQuitDialogBinding)bind(component, view, R.layout.cutout_batch_quit_dialog);
  }
}
