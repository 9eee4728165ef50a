/*
 * Each call forwards the given user info to the login module's static token update and returns
 * Unit, so that update can be passed where a one-argument Kotlin callback is expected.
 */
package app.login;

import com.melvovan.drararix.module.login.LoginApplicationLike;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import user.model.BaseUserInfo;

/**
 * Adapts LoginApplicationLike.onTokenUpdate to a Kotlin function.
 */
public final class LoginAppLikeFunction implements Function1<BaseUserInfo, Unit> {

    @Override
    public final Unit invoke(BaseUserInfo userInfo) {
        LoginApplicationLike.onTokenUpdate(userInfo);
        return Unit.INSTANCE;
    }
}
