/*
 * Gives typed access to the views of the cutout_input_custom_size layout: a blur panel, width and
 * height text fields, and cancel and confirm buttons. It also holds one bindable click listener.
 * The inflate overloads build the tree from that layout, and the bind overloads wrap a tree
 * already inflated from it. Both go through the Data Binding library, which supplies the concrete
 * subclass. A caller then hands a listener to setClickListener, and the subclass puts it on the
 * buttons at its next binding pass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutInputCustomSizeBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final EditText heightEdit;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final EditText widthEdit;

  @NonNull
  public final LinearLayout widthLayout;

  /**
   * One listener is shared by the clickable views. It is bindable, so the subclass reports changes
   * to it under property id 2.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views arrive already found and cast by the subclass, which must pass each one in the
   * parameter slot of the same name.
   */
  public CutoutInputCustomSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, MaterialButton cancelBtn, MaterialButton confirmBtn,
      LinearLayoutCompat contentLayout, EditText heightEdit, LinearLayout heightLayout,
      EditText widthEdit, LinearLayout widthLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.heightEdit = heightEdit;
    this.heightLayout = heightLayout;
    this.widthEdit = widthEdit;
    this.widthLayout = widthLayout;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The listener reaches the buttons only when bindings next run, not during this call.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static CutoutInputCustomSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutInputCustomSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutInputCustomSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutInputCustomSizeBinding>inflateInternal(inflater, R.layout.cutout_input_custom_size, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutInputCustomSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<CutoutInputCustomSizeBinding>inflateInternal(inflater, R.layout.cutout_input_custom_size, null, false, component);
  }

  public static CutoutInputCustomSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutInputCustomSizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CutoutInputCustomSizeBinding)bind(component, view, R.layout.cutout_input_custom_size);
  }
}
