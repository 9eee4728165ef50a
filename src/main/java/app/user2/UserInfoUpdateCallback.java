package app.user2;

import com.pelnemex.common.logger.Logger;

import hm.a_2;
import hm.l_2;

import sl.x_2;

import userinfo.LoginInfo;

public final class UserInfoUpdateCallback implements l_2 {
    public final a_2 refreshCallback;
    public final UserManager userManager;

    public UserInfoUpdateCallback(a_2 refreshCallback, UserManager userManager) {
        this.refreshCallback = refreshCallback;
        this.userManager = userManager;
    }

    @Override
    public final Object invoke(Object o) {
        LoginInfo loginInfo = (LoginInfo) o;
        // The refresh runs first and regardless of loginInfo. A null login info just logs a null
        // token.
        this.refreshCallback.invoke();

        Logger.d("UserManager", "Update user info success, token: " + (loginInfo != null ? loginInfo.getToken() : null) + ", isLogin: " + userManager.isLoggedIn());

        return x_2.a;
    }
}
