package app.account.login;

import android.content.Context;

import com.pelnemex.account.base.R;
import com.pelnemex.common.CommonUtilsKt;
import com.pelnemex.common.event.LiveEventBus;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.util.ToastUtil;

import app.account.event.AppEvent;
import app.account.log.Logger2;
import app.account.model.LoginResult;
import app.util.PhoneValidator;

public final class LoginResultTask implements Runnable {
    public final LoginResult account;
    public final String channel;
    public final Context context;
    public final String loginId;

    /**
     * Argument order is context, result, loginId, channel, which differs from the field order.
     */
    public LoginResultTask(Context context, LoginResult loginResult, String loginId, String channel) {
        this.account = loginResult;
        this.loginId = loginId;
        this.channel = channel;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoginResult loginResult = this.account;
        String loginId = this.loginId;
        String channel = this.channel;
        Context context = this.context;
        try {
            // Type 3 goes straight to the unbind channel and skips logging and the phone and email
            // checks.
            if (loginResult.getType() == 3) {
                LiveEventBus.get().with("account_primary_account_unbind", AppEvent.DismissEvent.class).postValue(new AppEvent.DismissEvent(loginResult, loginId));
                return;
            }
            // The user is logged only when the result's id equals its current id.
            if (loginResult.getId() == loginResult.getCurrentId()) {
                Logger2.logUser(loginId);
            }
            // If this check fails, the failure is logged with code 10004, the login-fail toast is
            // shown, and nothing is posted.
            if (!CommonUtilsKt.isTrue(null, true)) {
                Logger2.logFailure(channel, loginId, "app_error", "10004", "app intercept result and block invoke error", "-999");
                ToastUtil.showSafe(context, R.string.account_login_fail);
                return;
            }
            // Phone accounts need a non-empty phone and other accounts a non-empty email to post
            // through ErrorReporter; otherwise control falls through to the unbind channel.
            boolean isPhoneAccount = PhoneValidator.isPhoneAccount();
            if (isPhoneAccount) {
                String phone = loginResult.getPhone();
                if (!(phone == null || phone.length() == 0)) {
                    ErrorReporter.post(new AppEvent.DismissEvent(loginResult, loginId));
                    Logger2.logSuccess(channel, loginId);
                    return;
                }
            }
            if (!isPhoneAccount) {
                String email = loginResult.getEmail();
                if (!(email == null || email.length() == 0)) {
                    ErrorReporter.post(new AppEvent.DismissEvent(loginResult, loginId));
                    Logger2.logSuccess(channel, loginId);
                    return;
                }
            }
            // Reached when the matching phone or email is null or empty; this path is still logged
            // as success.
            LiveEventBus.get().with("account_primary_account_unbind", AppEvent.DismissEvent.class).postValue(new AppEvent.DismissEvent(loginResult, loginId));
            Logger2.logSuccess(channel, loginId);
        } catch (Exception e) {
            Logger.e(e, channel.concat(" parseResponse"));
            Logger2.logFailure(channel, loginId, "api_error", "10002", "parse user data error", "-998");
            ToastUtil.showSafe(context, R.string.account_login_fail);
        }
    }
}
