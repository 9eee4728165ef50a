/*
 * Wraps a no-argument callback as a one-argument function for the user-info update path; the
 * argument it is given is ignored and Unit is returned.
 */
package app.user;

import com.pelnemex.common.logger.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Runs the caller's callback first, then logs the login state.
 */
public final class UserInfoUpdateCallback implements Function1 {
    /**
     * Must be non-null, since invoke calls it unconditionally. If it throws, the log line is
     * skipped.
     */
    public final Function0 callback;
    /**
     * Read only at log time, so the logged login state is the one after the callback has run.
     */
    public final UserManager userManager;


    public UserInfoUpdateCallback(Function0 callback, UserManager userManager) {
        this.callback = callback;
        this.userManager = userManager;
    }

    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke();
        Logger.d("UserManager", "Update user info success, isLogin: " + this.userManager.isLoggedIn());
        return Unit.INSTANCE;
    }
}
