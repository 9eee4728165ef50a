/*
 * Binds the fragment_guide_video layout to typed references for a title, a card, a scalable video
 * view and a cover image, with no binding variables. Each static bind and inflate method sends
 * R.layout.fragment_guide_video to the data binding library and casts the result to this type. The
 * constructor assigns each view once to a final field.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.scalable.ScalableVideoView;
import com.melvovan.drararix.module.main.R;

public abstract class FragmentSolnoNorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ScalableVideoView videoView;

  /**
   * Takes the views in field order and stores them as given. The subclass supplies them from the
   * slots in its own view map.
   */
  public FragmentSolnoNorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView coverImage, AppCompatTextView titleTv,
      ScalableVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.titleTv = titleTv;
    this.videoView = videoView;
  }

  public static FragmentSolnoNorBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSolnoNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSolnoNorBinding bind(@NonNull View rootView,
      @Nullable Object component) {
    // Resolves the binding through the fragment_guide_video layout id, so rootView must come from
    // that layout for the cast to this type to hold.
    return (FragmentSolnoNorBinding)bind(component, rootView, R.layout.fragment_guide_video);
  }

  @Deprecated
  @NonNull
  public static FragmentSolnoNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSolnoNorBinding)inflateInternal(inflater, R.layout.fragment_guide_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSolnoNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSolnoNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root is returned detached.
    return (FragmentSolnoNorBinding)inflateInternal(inflater, R.layout.fragment_guide_video, null, false, component);
  }
}
