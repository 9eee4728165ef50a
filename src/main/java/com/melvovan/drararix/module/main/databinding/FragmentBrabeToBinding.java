/*
 * Exposes the views of layout fragment_ai_designer as typed final fields: a recycler, the
 * empty-state and points texts, a chat area and the root. It also offers bind and inflate entry
 * points. The shorter forms delegate to the deprecated forms with the data binding default
 * component, so every path ends in the base class's bind or inflateInternal with the same layout
 * id.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.main.R;

public abstract class FragmentBrabeToBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final RecyclerView designerRecycler;

  @NonNull
  public final AppCompatTextView emptyTv;

  @NonNull
  public final AppCompatTextView pointsTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Expects views already located by a subclass; the int is the count of observed fields handed to
   * the base class.
   */
  public FragmentBrabeToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chatLayout, RecyclerView designerRecycler, AppCompatTextView emptyTv,
      AppCompatTextView pointsTv, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.designerRecycler = designerRecycler;
    this.emptyTv = emptyTv;
    this.pointsTv = pointsTv;
    this.rootLayout = rootLayout;
  }

  public static FragmentBrabeToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from fragment_ai_designer instead of inflating a new one;
   * the base result is cast to this type.
   */
  @Deprecated
  public static FragmentBrabeToBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBrabeToBinding)bind(component, view, R.layout.fragment_ai_designer);
  }

  @NonNull
  public static FragmentBrabeToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with root null, layout params from
   * a parent are not applied to the tree's top view.
   */
  @Deprecated
  @NonNull
  public static FragmentBrabeToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBrabeToBinding)inflateInternal(inflater, R.layout.fragment_ai_designer, root, attachToRoot, component);
  }
}
