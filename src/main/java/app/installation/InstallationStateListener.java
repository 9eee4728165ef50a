/*
 * Turns a registered installation entry into an InstallationToken for a waiting callback.
 * handleState returns false unless the entry is REGISTERED and TokenValidator judges it unexpired;
 * then fields d, f and g become the token passed to callback.a. Errors go to callback.b and count
 * as handled.
 */
package app.installation;

import g7.k_2;

import y9.a_2;
import y9.c_2;

public final class InstallationStateListener implements InstallationListener {
    public final TokenValidator tokenValidator;
    public final k_2<InstallationToken> callback;

    public InstallationStateListener(TokenValidator tokenValidator, k_2<InstallationToken> callback) {
        this.tokenValidator = tokenValidator;
        this.callback = callback;
    }

    @Override
    public boolean handleState(a_2 entry) {
        if (entry.f() != c_2.a_2.REGISTERED || this.tokenValidator.isTokenExpired(entry)) {
            return false;
        }

        String token = entry.d;
        // A registered entry without a token string throws NullPointerException before the
        // callback is reached.
        if (token == null) throw new NullPointerException("Null token");

        long expiresIn = entry.f;
        long createdAt = entry.g;

        InstallationToken installationToken = new AutoValue_InstallationToken(token, expiresIn, createdAt);
        callback.a(installationToken);
        return true;
    }

    @Override
    public boolean handleError(Exception exception) {
        callback.b(exception);
        return true;
    }
}
