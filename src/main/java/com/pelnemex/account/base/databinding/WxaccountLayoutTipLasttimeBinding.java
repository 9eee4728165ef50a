/*
 * Holds typed references to the views of the last-time tip layout: a FrameLayout root and its hint
 * TextView. Both inflate overloads end in bind, which looks up the hint by id and throws if it is
 * absent, so a returned binding always has both views.
 */
package com.pelnemex.account.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelnemex.account.base.R;

public final class WxaccountLayoutTipLasttimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView tvHint;

  private WxaccountLayoutTipLasttimeBinding(FrameLayout rootView, TextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutTipLasttimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutTipLasttimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root rather than the
    // parent; attaching is then done on the next line, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wxaccount__layout_tip_lasttime, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WxaccountLayoutTipLasttimeBinding bind(@NonNull View rootView) {
    TextView tvHint = rootView.findViewById(R.id.tv_hint);
    if (tvHint == null) throw new NullPointerException("Missing required view with ID: tv_hint");
    return new WxaccountLayoutTipLasttimeBinding((FrameLayout) rootView, tvHint);
  }
}
