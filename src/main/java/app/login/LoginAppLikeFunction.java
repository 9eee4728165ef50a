package app.login;

import com.melvovan.drararix.module.login.LoginApplicationLike;

import app.account.LoginResult;

import kotlin.jvm.functions.Function1;

/**
 * Adapts LoginApplicationLike.onTokenUpdate to a Kotlin function; the argument must be a
 * LoginResult.
 */
public final class LoginAppLikeFunction implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return LoginApplicationLike.onTokenUpdate((LoginResult) obj);
    }
}
