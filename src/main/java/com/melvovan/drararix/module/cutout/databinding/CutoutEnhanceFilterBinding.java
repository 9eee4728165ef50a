/*
 * Declares the typed handles for cutout_enhance_filter: six non-null view fields, a bindable click
 * listener and an inflate factory. The subclass supplies setClickListener and decides which views
 * get the listener. getClickListener only returns the stored value, so it reflects the last set
 * call even before the views are rebound.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.libopengl.OpenGLTextureView;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.R;

/**
 * Holds a non-null reference to each view of cutout_enhance_filter: the picture's GL view, the compare button, the
 * LUT list and the cancel and confirm texts.
 */
public abstract class CutoutEnhanceFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final ShadowLayout compareLayout;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final ClipTopLinearLayout cutoutMenuSheetLayout;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final OpenGLTextureView glSurfaceView;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views are taken in alphabetical order of field name, not slot order, so the subclass must pass
   * each slot's view at the matching position.
   */
  public CutoutEnhanceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelTv, ShadowLayout compareLayout, AppCompatTextView confirmTv,
      ClipTopLinearLayout cutoutMenuSheetLayout, RecyclerView filterRecycler, OpenGLTextureView glSurfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.compareLayout = compareLayout;
    this.confirmTv = confirmTv;
    this.cutoutMenuSheetLayout = cutoutMenuSheetLayout;
    this.filterRecycler = filterRecycler;
    this.glSurfaceView = glSurfaceView;
  }

  /**
   * Storing the listener does not touch the views right away. They receive it when the next
   * binding pass runs.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns whatever was last stored, which may be null and may not yet be on the views.
    return mClickListener;
  }

  @NonNull
  public static CutoutEnhanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params. The default component comes from
    // DataBindingUtil.
    return ViewDataBinding.<CutoutEnhanceFilterBinding>inflateInternal(inflater, R.layout.cutout_enhance_filter, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
