/*
 * Abstract binding for the bottom_sheet_questionnaire layout, exposing its close image, its
 * constraint-layout root and a frame named webFrame as final fields. It declares no bindable
 * variables. Every static inflate and bind method resolves to the library's inflateInternal or
 * bind with this layout's id, using DataBindingUtil's default component when the caller gives
 * none. The concrete subclass supplies the views from its mapped array.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class BottomSheetQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * The subclass sets this from slot 0 of the mapped views, which is the root of the inflated
   * tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * It is exposed as a plain FrameLayout, so any child views it should hold are added by callers
   * at runtime.
   */
  @NonNull
  public final FrameLayout webFrame;

  public BottomSheetQuestionnaireBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIv, ConstraintLayout rootView,
      FrameLayout webFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.rootView = rootView;
    this.webFrame = webFrame;
  }

  @NonNull
  public static BottomSheetQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return ViewDataBinding.<BottomSheetQuestionnaireBinding>inflateInternal(inflater, R.layout.bottom_sheet_questionnaire, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root parameter must be non-null to attach to.
    return ViewDataBinding.<BottomSheetQuestionnaireBinding>inflateInternal(inflater, R.layout.bottom_sheet_questionnaire, root, attachToRoot, component);
  }

  public static BottomSheetQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetQuestionnaireBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library checks the view's binding tag against this layout id before the cast.
    return (BottomSheetQuestionnaireBinding)bind(component, view, R.layout.bottom_sheet_questionnaire);
  }
}
