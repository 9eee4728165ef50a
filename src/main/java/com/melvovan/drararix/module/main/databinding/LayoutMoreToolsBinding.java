/*
 * Gives typed access to the views of the layout_more_tools layout: a BlurView, a close icon, a
 * RecyclerView for the menu and a title text view. inflate creates the layout through the data
 * binding library, and LayoutMoreToolsBindingImpl fills the four fields.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.main.R;

import eightbitlab.com.blurview.BlurView;

public abstract class LayoutMoreToolsBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final AppCompatTextView moreToolsTv;

  /**
   * The parameters follow alphabetical field order, not the slot order that
   * LayoutMoreToolsBindingImpl maps, so that subclass reorders its bindings slots when it calls
   * this.
   */
  protected LayoutMoreToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, AppCompatImageView closeIv, RecyclerView menuRecycler,
      AppCompatTextView moreToolsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.closeIv = closeIv;
    this.menuRecycler = menuRecycler;
    this.moreToolsTv = moreToolsTv;
  }

  @NonNull
  public static LayoutMoreToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_more_tools, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
