/*
 * Reports the entry's b value to tokenCallback.c when the entry is UNREGISTERED, REGISTERED or
 * REGISTER_ERROR and returns true; any other state returns false.
 */
package app.installation;

import g7.k_2;

import y9.a_2;
import y9.c_2;

public final class InstallationTokenListener implements InstallationListener {
    public final k_2<String> tokenCallback;

    public InstallationTokenListener(k_2<String> tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public boolean handleState(a_2 entry) {
        if (entry.f() == c_2.a_2.UNREGISTERED ||
                entry.f() == c_2.a_2.REGISTERED ||
                entry.f() == c_2.a_2.REGISTER_ERROR) {
            tokenCallback.c(entry.b);
            return true;
        }
        return false;
    }

    @Override
    public boolean handleError(Exception exception) {
        // Errors are never consumed here: handleError returns false and leaves tokenCallback
        // untouched.
        return false;
    }
}
