/*
 * Declares the view holder for the cutout_image_beauty_fragment layout. It keeps final references
 * to two bottom sheets, two checked text tabs, the close and confirm icons, two progress sliders
 * and the menu row, plus one bindable click listener. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which builds CutoutElleRexFragmentBindingImpl and hands the views
 * it finds in the tree up through this constructor. Callers set the listener through the abstract
 * setClickListener; the subclass stores it here and applies it on the next rebind.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.BottomSheetLayout;
import com.melvovan.drararix.module.cutout.R$layout;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutElleRexFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetLayout beautyDermaSheet;

  @NonNull
  public final AppCompatCheckedTextView beautyDermaTv;

  @NonNull
  public final BottomSheetLayout beautyWhiteSheet;

  @NonNull
  public final AppCompatCheckedTextView beautyWhiteTv;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatImageView confirmIv;

  @NonNull
  public final ProgressSliderView dermaProgressView;

  @NonNull
  public final LinearLayoutCompat menuLayout;

  @NonNull
  public final ProgressSliderView whiteProgressView;

  /**
   * Holds the last listener given to setClickListener. It reaches the views only when the subclass
   * runs its bindings, so reading it back does not prove the views already use it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Receives views already located in the inflated tree. The fields are final, so each reference
   * is fixed for the life of the binding; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  public CutoutElleRexFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSheetLayout beautyDermaSheet,
      AppCompatCheckedTextView beautyDermaTv, BottomSheetLayout beautyWhiteSheet,
      AppCompatCheckedTextView beautyWhiteTv, AppCompatImageView closeIv,
      AppCompatImageView confirmIv, ProgressSliderView dermaProgressView,
      LinearLayoutCompat menuLayout, ProgressSliderView whiteProgressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beautyDermaSheet = beautyDermaSheet;
    this.beautyDermaTv = beautyDermaTv;
    this.beautyWhiteSheet = beautyWhiteSheet;
    this.beautyWhiteTv = beautyWhiteTv;
    this.closeIv = closeIv;
    this.confirmIv = confirmIv;
    this.dermaProgressView = dermaProgressView;
    this.menuLayout = menuLayout;
    this.whiteProgressView = whiteProgressView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates with root supplying the layout parameters; when attachToRoot is true, the new tree is
   * also added to root.
   */
  @NonNull
  public static CutoutElleRexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutElleRexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutElleRexFragmentBinding>inflateInternal(inflater, R$layout.cutout_image_beauty_fragment, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the tree comes back detached and the caller must add it to a container.
   */
  @NonNull
  public static CutoutElleRexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutElleRexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutElleRexFragmentBinding>inflateInternal(inflater, R$layout.cutout_image_beauty_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from cutout_image_beauty_fragment instead of inflating a new
   * tree.
   */
  public static CutoutElleRexFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutElleRexFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CutoutElleRexFragmentBinding)bind(component, view, R$layout.cutout_image_beauty_fragment);
  }
}
