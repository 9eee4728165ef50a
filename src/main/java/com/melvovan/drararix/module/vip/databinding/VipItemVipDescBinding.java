/*
 * Abstract data binding for vip_item_vip_desc, whose only exposed view is the description text
 * view. The subclass constructor supplies that view, and inflate builds the subclass through the
 * default binding component.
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

public abstract class VipItemVipDescBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descTv;

  protected VipItemVipDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
  }

  @NonNull
  public static VipItemVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through ViewDataBinding.inflateInternal, so the object returned is a concrete
    // subclass instance typed as this abstract class.
    return ViewDataBinding.<VipItemVipDescBinding>inflateInternal(inflater, R.layout.vip_item_vip_desc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
