/*
 * Runnable that acts on a finished login result and reports it through two event channels. A
 * status of 3 goes straight to the "account_primary_account_unbind" LiveEventBus channel.
 * Otherwise the task passes an interception check and then picks one contact field by
 * PhoneValidator.isMainland(): the telephone when true, the email when false. A non-empty field
 * posts a DismissEvent on EventBusHolder; an empty one falls back to the unbind channel. Any
 * exception is logged, reported as a parse failure and shown as a failure toast.
 */
package app.account.login;

import android.content.Context;

import com.pelnemex.account.base.R;
import com.pelnemex.common.CommonUtilsKt;
import com.pelnemex.common.event.LiveEventBus;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.util.ToastUtil;

import app.event.AppEvent;
import app.event.EventBusHolder;
import app.account.log.LoginLogger;
import user.model.BaseUserInfo;
import app.util.PhoneValidator;

public final class LoginResultTask implements Runnable {
    public final BaseUserInfo loginResult;
    public final String tag;
    public final Context context;
    public final String loginMethod;

    /**
     * Argument order is context, result, loginMethod, tag, which differs from the field order.
     */
    public LoginResultTask(Context context, BaseUserInfo loginResult, String loginMethod, String tag) {
        this.loginResult = loginResult;
        this.loginMethod = loginMethod;
        this.tag = tag;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Status 3 returns before the registration check and the success log, so this path
            // logs neither.
            if (loginResult.getStatus() == 3) {
                LiveEventBus.get().with("account_primary_account_unbind", AppEvent.DismissEvent.class).postValue(new AppEvent.DismissEvent(loginResult, loginMethod));
                return;
            }
            // An account created at this login (a new user) is logged as a registration.
            if (loginResult.getCreatedAt() == loginResult.getLastLoginTime()) {
                LoginLogger.logRegisterSuccess(loginMethod);
            }
            // When this check is false, the login is logged as an app error and no event is
            // posted, although a registration may already have been logged above.
            if (!CommonUtilsKt.isTrue(null, true)) {
                LoginLogger.logLoginFailure(tag, loginMethod, "app_error", "10004", "app intercept result and block invoke error", "-999");
                ToastUtil.showSafe(context, R.string.account_login_fail);
                return;
            }
            // Only one of the two blocks below can run for a given flag, so exactly one contact
            // field is tested.
            boolean isPhoneAccount = PhoneValidator.isMainland();
            if (isPhoneAccount) {
                String phone = loginResult.getTelephone();
                if (!(phone == null || phone.length() == 0)) {
                    EventBusHolder.INSTANCE.post(new AppEvent.DismissEvent(loginResult, loginMethod));
                    LoginLogger.logLoginSuccess(tag, loginMethod);
                    return;
                }
            }
            if (!isPhoneAccount) {
                String email = loginResult.getEmail();
                if (!(email == null || email.length() == 0)) {
                    EventBusHolder.INSTANCE.post(new AppEvent.DismissEvent(loginResult, loginMethod));
                    LoginLogger.logLoginSuccess(tag, loginMethod);
                    return;
                }
            }
            // Reached when the chosen field is null or empty; this posts the same event as status
            // 3 but, unlike that path, also logs success.
            LiveEventBus.get().with("account_primary_account_unbind", AppEvent.DismissEvent.class).postValue(new AppEvent.DismissEvent(loginResult, loginMethod));
            LoginLogger.logLoginSuccess(tag, loginMethod);
        } catch (Exception e) {
            Logger.e(e, tag.concat(" parseResponse"));
            LoginLogger.logLoginFailure(tag, loginMethod, "api_error", "10002", "parse user data error", "-998");
            ToastUtil.showSafe(context, R.string.account_login_fail);
        }
    }
}
