/*
 * Adapts a two-argument Kotlin function to AuthApi.handleResponse by casting its arguments to an
 * OkHttp Response and a String.
 */
package app.user;

import okhttp3.Response;

public final class ApiResponseAdapter implements kotlin.jvm.functions.Function2 {
    public final AuthApi api;

    public ApiResponseAdapter(AuthApi authApi) {
        this.api = authApi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument of another type fails here with a ClassCastException.
        return api.handleResponse((Response) obj, (String) obj2);
    }
}
