/*
 * View binding for vip_banner_item. inflate builds the layout and wraps its FrameLayout root, and
 * the constructor looks up the banner image once. After that, getRoot and bannerImage return those
 * same views.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.drararix.module.vip.R;

public final class VipBannerItemBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final AppCompatImageView bannerImage;

  private VipBannerItemBinding(FrameLayout rootView) {
    this.rootView = rootView;
    bannerImage = rootView.findViewById(R.id.bannerImage);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent generate layout
    // params for the root. The explicit addView below then attaches the view only when asked.
    View root = inflater.inflate(R.layout.vip_banner_item, parent, false);
    if (attachToParent) parent.addView(root);
    return new VipBannerItemBinding((FrameLayout) root);
  }
}
