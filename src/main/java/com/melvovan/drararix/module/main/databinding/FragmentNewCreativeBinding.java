/*
 * Gives typed access to the views of fragment_new_creative, a screen made of a swipe-to-refresh
 * template list, a content frame and an error panel with a refresh button. It declares no binding
 * variables, so callers only read the final view fields. Instances come from the static bind and
 * inflate methods, which send R.layout.fragment_new_creative to the data binding library and cast
 * the result to this type. The constructor takes the views in field order and assigns each one
 * once.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R;

public abstract class FragmentNewCreativeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView errorIv;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final AppCompatTextView errorTipsTv;

  @NonNull
  public final MaterialButton refreshBtn;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView templateRecycler;

  /**
   * Views arrive in field order. errorIv and bgIv share a type, so swapping them would still
   * compile and would bind the wrong view.
   */
  public FragmentNewCreativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgIv, FrameLayout content, AppCompatImageView errorIv,
      LinearLayoutCompat errorLayout, AppCompatTextView errorTipsTv, MaterialButton refreshBtn,
      SwipeRefreshLayout swipeLayout, RecyclerView templateRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.content = content;
    this.errorIv = errorIv;
    this.errorLayout = errorLayout;
    this.errorTipsTv = errorTipsTv;
    this.refreshBtn = refreshBtn;
    this.swipeLayout = swipeLayout;
    this.templateRecycler = templateRecycler;
  }

  public static FragmentNewCreativeBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewCreativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCreativeBinding bind(@NonNull View rootView,
      @Nullable Object component) {
    // The cast assumes rootView is the root of a fragment_new_creative layout, so that the binding
    // found for it is this type.
    return (FragmentNewCreativeBinding)bind(component, rootView, R.layout.fragment_new_creative);
  }

  @Deprecated
  @NonNull
  public static FragmentNewCreativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewCreativeBinding)inflateInternal(inflater, R.layout.fragment_new_creative, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCreativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, with attachToRoot false. The caller must
    // add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCreativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNewCreativeBinding)inflateInternal(inflater, R.layout.fragment_new_creative, null, false, component);
  }
}
