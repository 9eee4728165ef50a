/*
 * Exposes the backIv, cropImageView and titleLayout views of the
 * cutout_activity_batch_modify_preview layout, plus one bindable click listener. The inflate and
 * bind factories pass the layout id to ViewDataBinding, which creates the concrete binding. Its
 * constructor supplies the three views to this constructor, and setClickListener's implementation
 * stores the listener in mClickListener for the next binding pass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.CropImageView;

public abstract class CutoutActivityBatchModifyPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Holds whatever was last passed to setClickListener and is null until then.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores the three views as passed; each has a distinct type, so a misordered call fails to
   * compile.
   */
  public CutoutActivityBatchModifyPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, CropImageView cropImageView,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.cropImageView = cropImageView;
    this.titleLayout = titleLayout;
  }

  /**
   * An implementation has to set mClickListener, the only field getClickListener returns.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityBatchModifyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutActivityBatchModifyPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent container: the layout's root is inflated on its own and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutActivityBatchModifyPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here with the fixed preview layout id.
    return ViewDataBinding.<CutoutActivityBatchModifyPreviewBinding>inflateInternal(inflater, R.layout.cutout_activity_batch_modify_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutActivityBatchModifyPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityBatchModifyPreviewBinding>inflateInternal(inflater, R.layout.cutout_activity_batch_modify_preview, null, false, component);
  }

  public static CutoutActivityBatchModifyPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityBatchModifyPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from the preview layout, since the result is cast to this
    // type.
    return (CutoutActivityBatchModifyPreviewBinding)bind(component, view, R.layout.cutout_activity_batch_modify_preview);
  }
}
