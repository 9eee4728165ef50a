/*
 * Decides whether an installation entry's token needs refreshing.
 */
package app.installation;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
    public static final long EXPIRY_MARGIN_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final aa.a_2 store;

    public TokenValidator(aa.a_2 store) {
        this.store = store;
    }

    public boolean isTokenExpired(@NonNull y9.a_2 entry) {
        // A null or empty token always counts as expired.
        if (!TextUtils.isEmpty(entry.d)) {
            // The expiry is f plus g in seconds and must lie more than an hour past now; e.g.
            // f=7200 and g=1000 give 8200, expired once now passes 4600.
            long expiryTime = entry.f + entry.g;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long now = timeUnit.toSeconds(System.currentTimeMillis());
            store.getClass();
            return expiryTime < EXPIRY_MARGIN_SECONDS + now;
        }
        return true;
    }
}
