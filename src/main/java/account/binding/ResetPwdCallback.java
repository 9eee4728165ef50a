/*
 * Kotlin one-argument callback bound to one AccountResetPwdActivity; each invoke casts its
 * argument to LoginResult and forwards both to handleCaptchaResult, returning that result.
 */
package account.binding;

import auth.LoginResult;

import com.dratalor.accountui.ui.activity.AccountResetPwdActivity;

import kotlin.jvm.functions.Function1;

public final class ResetPwdCallback implements Function1 {
    public final AccountResetPwdActivity activity;

    public ResetPwdCallback(AccountResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        return AccountResetPwdActivity.handleCaptchaResult(this.activity, (LoginResult) p0);
    }
}
