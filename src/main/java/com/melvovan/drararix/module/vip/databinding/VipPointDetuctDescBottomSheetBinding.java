/*
 * Gives a typed handle to the confirm button of the point-deduction description bottom sheet and
 * holds its one bindable click listener. The subclass implements setClickListener to store the
 * listener and bind it. getClickListener returns what was last stored, or null before any call.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.vip.R;

public abstract class VipPointDetuctDescBottomSheetBinding extends ViewDataBinding {
  @NonNull public final AppCompatTextView confirmBtn;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected VipPointDetuctDescBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView confirmBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the button picks it up on the
   * next pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static VipPointDetuctDescBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.vip_point_detuct_desc_bottom_sheet with the default binding component.
    return ViewDataBinding.<VipPointDetuctDescBottomSheetBinding>inflateInternal(inflater, R.layout.vip_point_detuct_desc_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
