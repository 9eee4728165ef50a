/*
 * Abstract binding for the bottom_sheet_join_community layout. It holds the two image views of
 * that layout and a bindable click listener, and its static inflate and bind methods all lead to
 * the library's inflateInternal or bind with this one layout id. The concrete subclass fills the
 * view fields from the mapped view array and implements setClickListener, which is how the
 * listener reaches both images. Callers either inflate a fresh view tree or bind an existing view
 * that was inflated from this layout.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R$layout;

public abstract class BottomSheetJoinCommunityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView qqCiv;

  @NonNull
  public final AppCompatImageView wechatCiv;

  /**
   * Read by getClickListener and written only through the subclass's setClickListener; when it is
   * null, the images get a null listener on the next bindings pass.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes the image views in slots 1 and 2 of its mapped array, in this parameter
   * order.
   */
  public BottomSheetJoinCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView qqCiv, AppCompatImageView wechatCiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qqCiv = qqCiv;
    this.wechatCiv = wechatCiv;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetJoinCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's process-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetJoinCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetJoinCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.<BottomSheetJoinCommunityBinding>inflateInternal(inflater, R$layout.bottom_sheet_join_community, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetJoinCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetJoinCommunityBinding>inflateInternal(inflater, R$layout.bottom_sheet_join_community, root, attachToRoot, component);
  }

  public static BottomSheetJoinCommunityBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetJoinCommunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose binding tag came from this layout, because the library
    // matches that tag against the layout id.
    return (BottomSheetJoinCommunityBinding)bind(component, view, R$layout.bottom_sheet_join_community);
  }
}
