/*
 * Abstract data binding for vip_item_vip_title that exposes a plain View indicator and a title
 * text view as non-null final fields set by the subclass. inflate creates that subclass through
 * the default binding component.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.vip.R;

public abstract class VipItemVipTitleBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so any view class in the layout fits here, and callers get only View
   * methods.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final AppCompatTextView titleTv;

  protected VipItemVipTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicator, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.titleTv = titleTv;
  }

  @NonNull
  public static VipItemVipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VipItemVipTitleBinding>inflateInternal(inflater, R.layout.vip_item_vip_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
