/*
 * Binds the wxaccount__layout_account_auth_en layout to five typed fields: three RelativeLayouts
 * and two TextViews. It can be inflated on its own. WxaccountLayoutAccountLoginPwdBinding also
 * nests it by passing that layout's layout_account_auth child to this class's bind. That child
 * must therefore be a LinearLayout that contains all five IDs itself.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dratalor.account.main.R;

public final class WxaccountLayoutAccountAuthEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RelativeLayout rlLoginGoogle;
  @NonNull
  public final RelativeLayout rlLoginFacebookWrap;
  @NonNull
  public final RelativeLayout rlLoginFacebook;
  @NonNull
  public final TextView tvLastTimeGoogle;
  @NonNull
  public final TextView tvLastTimeFacebook;

  private WxaccountLayoutAccountAuthEnBinding(LinearLayout rootView, RelativeLayout rlLoginGoogle, RelativeLayout rlLoginFacebookWrap, RelativeLayout rlLoginFacebook, TextView tvLastTimeGoogle, TextView tvLastTimeFacebook) {
    this.rootView = rootView;
    this.rlLoginGoogle = rlLoginGoogle;
    this.rlLoginFacebookWrap = rlLoginFacebookWrap;
    this.rlLoginFacebook = rlLoginFacebook;
    this.tvLastTimeGoogle = tvLastTimeGoogle;
    this.tvLastTimeFacebook = tvLastTimeFacebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutAccountAuthEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutAccountAuthEnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point, because attaching happens
    // separately on the next line.
    View root = inflater.inflate(R.layout.wxaccount__layout_account_auth_en, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WxaccountLayoutAccountAuthEnBinding bind(@NonNull View rootView) {
    RelativeLayout rlLoginGoogle = rootView.findViewById(R.id.rl_login_google);
    if (rlLoginGoogle == null) throw new NullPointerException("Missing required view with ID: rl_login_google");
    RelativeLayout rlLoginFacebookWrap = rootView.findViewById(R.id.rl_login_facebook_wrap);
    if (rlLoginFacebookWrap == null) throw new NullPointerException("Missing required view with ID: rl_login_facebook_wrap");
    RelativeLayout rlLoginFacebook = rootView.findViewById(R.id.rl_login_facebook);
    if (rlLoginFacebook == null) throw new NullPointerException("Missing required view with ID: rl_login_facebook");
    TextView tvLastTimeGoogle = rootView.findViewById(R.id.tv_last_time_google);
    if (tvLastTimeGoogle == null) throw new NullPointerException("Missing required view with ID: tv_last_time_google");
    TextView tvLastTimeFacebook = rootView.findViewById(R.id.tv_last_time_facebook);
    if (tvLastTimeFacebook == null) throw new NullPointerException("Missing required view with ID: tv_last_time_facebook");
    // rootView must be a LinearLayout; a nested layout_account_auth view of another type fails
    // here with ClassCastException.
    return new WxaccountLayoutAccountAuthEnBinding((LinearLayout) rootView, rlLoginGoogle, rlLoginFacebookWrap, rlLoginFacebook, tvLastTimeGoogle, tvLastTimeFacebook);
  }
}
