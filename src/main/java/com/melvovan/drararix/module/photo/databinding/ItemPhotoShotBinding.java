/*
 * Abstract binding for the item_photo_shot layout that gives callers an image view and two text
 * views, typed as the AppCompat widgets. The concrete subclass supplies these views after mapping
 * the inflated tree, and inflate creates that subclass through the default binding component.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.photo.R;

public abstract class ItemPhotoShotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;
  @NonNull
  public final AppCompatTextView nameTv;
  @NonNull
  public final AppCompatTextView countTv;

  /**
   * The shown subclass passes no local observable fields (a count of 0). The three views are
   * stored as given, without null checks.
   */
  protected ItemPhotoShotBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image,
      AppCompatTextView nameTv, AppCompatTextView countTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.nameTv = nameTv;
    this.countTv = countTv;
  }

  @NonNull
  public static ItemPhotoShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_shot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
