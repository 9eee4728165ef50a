/*
 * Adapts a SecondaryApi, held as an ApiResult, into a Kotlin two-argument function that forwards a
 * Response and a String to handleResponse.
 */
package app.user;

import api.ApiResult;
import okhttp3.Response;

public final class SecondaryResponseAdapter implements kotlin.jvm.functions.Function2 {
    public final ApiResult handler;

    public SecondaryResponseAdapter(SecondaryApi secondaryApi) {
        // The assignment compiles only because SecondaryApi is an ApiResult.
        this.handler = secondaryApi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return handler.handleResponse((Response) obj, (String) obj2);
    }
}
