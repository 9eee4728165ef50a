package account.binding;

import auth.LoginResult;

import com.dratalor.accountui.ui.activity.AccountResetPwdActivity;

import hm.l_2;

public final class ResetPwdCallback implements l_2 {
    public final AccountResetPwdActivity activity;

    public ResetPwdCallback(AccountResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a LoginResult, or the cast throws. It goes to the reset activity's
        // captcha handler.
        return AccountResetPwdActivity.handleCaptchaResult(this.activity, (LoginResult) p0);
    }
}
