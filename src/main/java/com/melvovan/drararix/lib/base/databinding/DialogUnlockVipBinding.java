/*
 * Holds the views of dialog_unlock_vip (a close image, a content layout, a header image and an
 * update button) plus one click listener variable. inflate goes through
 * ViewDataBinding.inflateInternal, which builds the concrete subclass from the inflated root.
 * setClickListener is that subclass's way to change mClickListener and schedule the rebind that
 * puts the listener on the views.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;

public abstract class DialogUnlockVipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView headerIv;

  @NonNull
  public final TextView updateBtn;

  /**
   * Read by the subclass's executeBindings; setting it here directly does not trigger a rebind.
   */
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes the views in this order, taken from slots 1 to 4 of its lookup array.
   */
  public DialogUnlockVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIv, ConstraintLayout contentLayout, AppCompatImageView headerIv, TextView updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.headerIv = headerIv;
    this.updateBtn = updateBtn;
  }

  /**
   * Stores the listener and schedules the rebind that applies it; passing null removes any
   * listener from the bound views on that rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static DialogUnlockVipBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return ViewDataBinding.<DialogUnlockVipBinding>inflateInternal(inflater, R.layout.dialog_unlock_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
