/*
 * Runs after a user-info update: it calls refreshCallback first, then logs the token and the
 * userManager.isLoggedIn state. A null LoginInfo is allowed and logs a null token.
 */
package app.user2;

import com.pelnemex.common.logger.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import userinfo.LoginInfo;

public final class UserInfoUpdateCallback implements Function1 {
    public final Function0 refreshCallback;
    public final UserManager userManager;

    public UserInfoUpdateCallback(Function0 refreshCallback, UserManager userManager) {
        this.refreshCallback = refreshCallback;
        this.userManager = userManager;
    }

    @Override
    public final Object invoke(Object o) {
        LoginInfo loginInfo = (LoginInfo) o;
        // refreshCallback runs before the log line, so isLoggedIn is read after whatever
        // refreshCallback changes.
        this.refreshCallback.invoke();

        Logger.d("UserManager", "Update user info success, token: " + (loginInfo != null ? loginInfo.getToken() : null) + ", isLogin: " + userManager.isLoggedIn());

        return Unit.INSTANCE;
    }
}
