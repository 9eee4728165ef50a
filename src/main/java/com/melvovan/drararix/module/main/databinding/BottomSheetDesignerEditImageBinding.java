/*
 * Exposes the four text views of the bottom_sheet_designer_edit_image layout as public final
 * fields, set once by a subclass constructor. The inflate overloads create the layout together
 * with its binding, and the bind overloads attach to an existing tree. The non-deprecated
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, and
 * only the deprecated ones name the layout resource.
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

public abstract class BottomSheetDesignerEditImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatTextView continueEditTv;

  @NonNull
  public final AppCompatTextView editorTv;

  @NonNull
  public final AppCompatTextView saveTv;

  /**
   * All four views share one type and arrive in alphabetical order, so the compiler cannot catch a
   * subclass that swaps two of them.
   */
  public BottomSheetDesignerEditImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelTv, AppCompatTextView continueEditTv,
      AppCompatTextView editorTv, AppCompatTextView saveTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.continueEditTv = continueEditTv;
    this.editorTv = editorTv;
    this.saveTv = saveTv;
  }

  @NonNull
  public static BottomSheetDesignerEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetDesignerEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDesignerEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given, it supplies layout params for the inflated root even when attachToRoot is
    // false.
    return ViewDataBinding.<BottomSheetDesignerEditImageBinding>inflateInternal(inflater, R.layout.bottom_sheet_designer_edit_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetDesignerEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so LayoutInflater ignores the layout_ attributes on the inflated root.
    return ViewDataBinding.<BottomSheetDesignerEditImageBinding>inflateInternal(inflater, R.layout.bottom_sheet_designer_edit_image, null, false, component);
  }

  public static BottomSheetDesignerEditImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDesignerEditImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that ViewDataBinding.bind picks by layout id.
    return (BottomSheetDesignerEditImageBinding)bind(component, view, R.layout.bottom_sheet_designer_edit_image);
  }
}
