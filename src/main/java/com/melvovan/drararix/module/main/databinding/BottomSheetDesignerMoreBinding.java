/*
 * Exposes nine views of the bottom_sheet_designer_more layout as public final fields: six text
 * views and three plain View instances. The inflate overloads create the layout together with the
 * binding, and the bind overloads wrap an existing tree. Each non-deprecated overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated one, and only the deprecated
 * ones name the layout resource.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class BottomSheetDesignerMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatTextView deleteTv;

  @NonNull
  public final AppCompatTextView feedbackTv;

  /**
   * This field is typed as a plain View, so without a cast only View methods such as setVisibility
   * apply.
   */
  @NonNull
  public final View moreEditLine;

  @NonNull
  public final AppCompatTextView moreEditTv;

  @NonNull
  public final View reportLine;

  @NonNull
  public final AppCompatTextView reportTv;

  @NonNull
  public final View saveLine;

  @NonNull
  public final AppCompatTextView saveTv;

  /**
   * Parameters follow alphabetical order and mix AppCompatTextView with View. A subclass that
   * shifts an argument may still compile, because a text view fits any View slot, while the fields
   * point at the wrong views.
   */
  public BottomSheetDesignerMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelTv, AppCompatTextView deleteTv,
      AppCompatTextView feedbackTv, View moreEditLine, AppCompatTextView moreEditTv, View reportLine,
      AppCompatTextView reportTv, View saveLine, AppCompatTextView saveTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.deleteTv = deleteTv;
    this.feedbackTv = feedbackTv;
    this.moreEditLine = moreEditLine;
    this.moreEditTv = moreEditTv;
    this.reportLine = reportLine;
    this.reportTv = reportTv;
    this.saveLine = saveLine;
    this.saveTv = saveTv;
  }

  @NonNull
  public static BottomSheetDesignerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetDesignerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDesignerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given, it supplies layout params for the inflated root even when attachToRoot is
    // false.
    return ViewDataBinding.<BottomSheetDesignerMoreBinding>inflateInternal(inflater, R.layout.bottom_sheet_designer_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetDesignerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so LayoutInflater ignores the layout_ attributes on the inflated root.
    return ViewDataBinding.<BottomSheetDesignerMoreBinding>inflateInternal(inflater, R.layout.bottom_sheet_designer_more, null, false, component);
  }

  public static BottomSheetDesignerMoreBinding bind(@NonNull View view) {
    // Use this for a tree inflated elsewhere; view is expected to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDesignerMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that ViewDataBinding.bind picks by layout id.
    return (BottomSheetDesignerMoreBinding)bind(component, view, R.layout.bottom_sheet_designer_more);
  }
}
