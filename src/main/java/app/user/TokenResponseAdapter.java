/*
 * Forwards calls to a Kotlin two-argument function to TokenApi.handleResponse, casting the first
 * argument to Response and the second to String.
 */
package app.user;

import okhttp3.Response;

public final class TokenResponseAdapter implements kotlin.jvm.functions.Function2 {
    public final TokenApi api;

    public TokenResponseAdapter(TokenApi tokenApi) {
        this.api = tokenApi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return api.handleResponse((Response) obj, (String) obj2);
    }
}
