package account.binding;

import android.app.Activity;

import com.dratalor.accountui.ui.activity.AccountBinderActivity;

import app.user.api.CaptchaApi;

/**
 * Captures the launch arguments when built; invoke starts the binder screen with those values,
 * even if the caller's state has changed.
 */
public final class BinderLaunchAction implements kotlin.jvm.functions.Function0 {
    /**
     * Strong reference: the activity stays reachable as long as this action does.
     */
    public final Activity activity;
    public final String source;
    public final String token;
    public final String userName;
    public final CaptchaApi.CaptchaScene callback;
    public final boolean forceLogin;
    public final boolean fromLogin;

    public BinderLaunchAction(Activity activity, String source, String token, String userName, CaptchaApi.CaptchaScene callback, boolean forceLogin, boolean fromLogin) {
        this.activity = activity;
        this.source = source;
        this.token = token;
        this.userName = userName;
        this.callback = callback;
        this.forceLogin = forceLogin;
        this.fromLogin = fromLogin;
    }

    @Override
    public final Object invoke() {
        AccountBinderActivity.Companion.start(this.activity, this.source, this.token, this.userName, this.callback, this.forceLogin, this.fromLogin);
        return kotlin.Unit.INSTANCE;
    }
}
