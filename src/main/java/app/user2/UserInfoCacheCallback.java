/*
 * Receives a LoginInfo, logs it under the UserManager tag, then calls userManager.requestUserInfo
 * whatever its value; a null argument passes the cast and is logged as null.
 */
package app.user2;

import com.pelnemex.common.logger.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import userinfo.LoginInfo;

public final class UserInfoCacheCallback implements Function1 {
    public final UserManager userManager;

    public UserInfoCacheCallback(UserManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public final Object invoke(Object p0) {
        LoginInfo loginInfo = (LoginInfo) p0;
        Logger.d("UserManager", "Read cache user info: " + loginInfo);

        userManager.requestUserInfo();
        return Unit.INSTANCE;
    }
}
