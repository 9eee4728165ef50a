/*
 * Gives typed access to the views of the item_report layout: the FrameLayout root and a checkable
 * text view. inflate creates the layout through the data binding library, which hands back
 * ItemReportBindingImpl, and that subclass fills both fields from the inflated tree.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class ItemReportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final AppCompatCheckedTextView reportText;

  protected ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, AppCompatCheckedTextView reportText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.reportText = reportText;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params, which is the usual choice inside a RecyclerView adapter.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
