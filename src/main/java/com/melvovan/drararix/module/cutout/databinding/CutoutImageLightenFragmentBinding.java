/*
 * Declares the view holder for the cutout_image_lighten_fragment layout. It keeps final references
 * to the close and confirm icons and to a RadioGroup with two radio buttons, plus one bindable
 * click listener. The static inflate and bind methods pass that layout id to ViewDataBinding,
 * which creates the concrete subclass and passes the located views through this constructor.
 * Storing and applying the listener is left to that subclass through the abstract
 * setClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutImageLightenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatImageView confirmIv;

  @NonNull
  public final AppCompatRadioButton lightenOffRb;

  @NonNull
  public final AppCompatRadioButton lightenRb;

  @NonNull
  public final RadioGroup lightenRg;

  /**
   * Set by the subclass's setClickListener; getClickListener returns it exactly as stored.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The references are final, so each field points at the same view for the binding's lifetime.
   */
  public CutoutImageLightenFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIv, AppCompatImageView confirmIv,
      AppCompatRadioButton lightenOffRb, AppCompatRadioButton lightenRb, RadioGroup lightenRg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.confirmIv = confirmIv;
    this.lightenOffRb = lightenOffRb;
    this.lightenRb = lightenRb;
    this.lightenRg = lightenRg;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With a non-null root, root's layout parameters apply to the new tree, and attachToRoot decides
   * whether the tree is added to it.
   */
  @NonNull
  public static CutoutImageLightenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutImageLightenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutImageLightenFragmentBinding>inflateInternal(inflater, R.layout.cutout_image_lighten_fragment, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static CutoutImageLightenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutImageLightenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutImageLightenFragmentBinding>inflateInternal(inflater, R.layout.cutout_image_lighten_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using DataBindingUtil's default component.
   */
  public static CutoutImageLightenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutImageLightenFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CutoutImageLightenFragmentBinding)bind(component, view, R.layout.cutout_image_lighten_fragment);
  }
}
