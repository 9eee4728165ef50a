/*
 * Gives typed access to the views of the cutout_input_text_layout layout. These are a scroll view
 * at the root, a linear layout, a blank view, a color list, a clipped panel, a text field and a
 * done icon, plus one bindable click listener. The inflate overloads create the tree from that
 * layout, and the bind overloads wrap one already inflated from it. Both go through the Data
 * Binding library, which supplies the concrete subclass. That subclass's setClickListener puts the
 * listener on the done icon at the next binding pass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R$layout;
import com.melvovan.drararix.module.cutout.view.DisableTouchNestScrollView;

public abstract class CutoutInputTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View blankView;

  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ClipTopLinearLayout customPanel;

  @NonNull
  public final AppCompatImageView doneIv;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final DisableTouchNestScrollView scrollView;

  /**
   * Only the done icon receives it, so the other views here get no click handling from this
   * binding.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views arrive already found and cast by the subclass, each in the parameter slot of the same
   * name.
   */
  public CutoutInputTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blankView, RecyclerView colorRecycler,
      LinearLayoutCompat contentLayout, ClipTopLinearLayout customPanel, AppCompatImageView doneIv,
      AppCompatEditText inputEdit, DisableTouchNestScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankView = blankView;
    this.colorRecycler = colorRecycler;
    this.contentLayout = contentLayout;
    this.customPanel = customPanel;
    this.doneIv = doneIv;
    this.inputEdit = inputEdit;
    this.scrollView = scrollView;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Applied on the next binding pass, not during this call.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static CutoutInputTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutInputTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the root's layout parameters be read against it; attachToRoot adds the root to
    // it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutInputTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutInputTextLayoutBinding>inflateInternal(inflater, R$layout.cutout_input_text_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutInputTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutInputTextLayoutBinding>inflateInternal(inflater, R$layout.cutout_input_text_layout, null, false, component);
  }

  public static CutoutInputTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutInputTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from cutout_input_text_layout, for which the library
    // produces this binding type.
    return (CutoutInputTextLayoutBinding)bind(component, view, R$layout.cutout_input_text_layout);
  }
}
