/*
 * Holds direct references to the two RecyclerViews and the emptyTv text view of the
 * cutout_album_fragment layout, created either by inflating that layout or by attaching to a view
 * inflated from it. The short inflate and bind overloads fill in the default binding component
 * from DataBindingUtil and pass through to the deprecated overloads, the only ones that name the
 * layout id. The subclass locates the views, and this class keeps them as final fields.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutAlbumFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bucketsRecycler;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView photoRecycler;

  /**
   * Views arrive in parameter order bucketsRecycler, emptyTv, photoRecycler, which differs from
   * their slots in the subclass's bindings array.
   */
  public CutoutAlbumFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bucketsRecycler, TextView emptyTv, RecyclerView photoRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bucketsRecycler = bucketsRecycler;
    this.emptyTv = emptyTv;
    this.photoRecycler = photoRecycler;
  }

  @NonNull
  public static CutoutAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_album_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CutoutAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, so the caller adds the root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_album_fragment, null, false, bindingComponent);
  }

  public static CutoutAlbumFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutAlbumFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from cutout_album_fragment.
    return (CutoutAlbumFragmentBinding)bind(bindingComponent, view, R.layout.cutout_album_fragment);
  }
}
