/*
 * AutoValue value type holding an installation token string with its expiry and creation times as
 * longs.
 */
package app.installation;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class InstallationToken {
    @NonNull
    public abstract String getToken();

    @NonNull
    public abstract long getExpiresAt();

    @NonNull
    public abstract long getCreatedAt();
}
