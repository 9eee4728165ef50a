/*
 * Abstract data binding for the vip_item_free_trail layout that holds two image views and a
 * message text view as non-null final fields, set once by the subclass constructor. inflate
 * creates that subclass through the default binding component and attaches it to root only when
 * attachToRoot is true.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.vip.R;

public abstract class VipItemFreeTrailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconIv;
  @NonNull
  public final AppCompatImageView lineIv;
  @NonNull
  public final AppCompatTextView messageTv;

  /**
   * The views are stored exactly as passed, and the shown subclass supplies slots 1, 2 and 3 in
   * this order.
   */
  protected VipItemFreeTrailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconIv, AppCompatImageView lineIv, AppCompatTextView messageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.lineIv = lineIv;
    this.messageTv = messageTv;
  }

  @NonNull
  public static VipItemFreeTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VipItemFreeTrailBinding>inflateInternal(inflater, R.layout.vip_item_free_trail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
