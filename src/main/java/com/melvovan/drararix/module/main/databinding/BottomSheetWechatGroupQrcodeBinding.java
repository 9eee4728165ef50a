/*
 * Creates binding objects for the bottom sheet layout resource used below, either by inflating it
 * or by binding an already inflated view. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which all use the same layout ID.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class BottomSheetWechatGroupQrcodeBinding extends ViewDataBinding {
  public BottomSheetWechatGroupQrcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetWechatGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the global default binding component, which is null unless one was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetWechatGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetWechatGroupQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetWechatGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_wechat_group_qrcode, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetWechatGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root is returned detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<BottomSheetWechatGroupQrcodeBinding>inflateInternal(inflater, R.layout.bottom_sheet_wechat_group_qrcode, null, false, component);
  }

  @Deprecated
  public static BottomSheetWechatGroupQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout.
    return (BottomSheetWechatGroupQrcodeBinding)bind(component, view, R.layout.bottom_sheet_wechat_group_qrcode);
  }
}
