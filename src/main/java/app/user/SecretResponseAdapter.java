package app.user;

import okhttp3.Response;

/**
 * Exposes SecretApi.handleResponse as a Kotlin two-argument function, casting its arguments to
 * Response and String.
 */
public final class SecretResponseAdapter implements kotlin.jvm.functions.Function2 {
    public final SecretApi api;

    public SecretResponseAdapter(SecretApi secretApi) {
        this.api = secretApi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return api.handleResponse((Response) obj, (String) obj2);
    }
}
