/*
 * Holds everything needed to open the account binding screen and, when run as a no-argument Kotlin
 * function, passes those seven values unchanged to AccountBinderActivity's start helper. Every
 * field is final and set once in the constructor, so one instance always launches with the same
 * arguments.
 */
package account.binding;

import android.app.Activity;

import com.dratalor.accountui.ui.activity.AccountBinderActivity;

import app.user.api.CaptchaApi;

public final class BinderLaunchAction implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final String oauthId;
    public final String userId;
    public final String token;
    public final CaptchaApi.CaptchaScene scene;
    public final boolean forceLogin;
    public final boolean fromLogin;

    public BinderLaunchAction(Activity activity, String oauthId, String userId, String token, CaptchaApi.CaptchaScene scene, boolean forceLogin, boolean fromLogin) {
        this.activity = activity;
        this.oauthId = oauthId;
        this.userId = userId;
        this.token = token;
        this.scene = scene;
        this.forceLogin = forceLogin;
        this.fromLogin = fromLogin;
    }

    @Override
    public final Object invoke() {
        AccountBinderActivity.Companion.start(this.activity, this.oauthId, this.userId, this.token, this.scene, this.forceLogin, this.fromLogin);
        // Function0 must yield a value, so Unit is returned once the launch call has been made.
        return kotlin.Unit.INSTANCE;
    }
}
