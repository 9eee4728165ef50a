/*
 * Gives typed access to the retry button of the layout_home_error layout. Callers either inflate a
 * new tree or use bind to wrap a view already inflated from that layout; both paths go through
 * DataBindingUtil's default component and cast the library's result.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvovan.drararix.module.main.R;

public abstract class LayoutHomeErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView retryBtn;

  public LayoutHomeErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView retryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryBtn = retryBtn;
  }

  /**
   * view should be the root of a layout_home_error tree, because the cast relies on the library
   * returning a binding of this type for that layout id.
   */
  public static LayoutHomeErrorBinding bind(@NonNull View view) {
    return (LayoutHomeErrorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_home_error);
  }

  @NonNull
  public static LayoutHomeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (LayoutHomeErrorBinding)inflateInternal(inflater, R.layout.layout_home_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
