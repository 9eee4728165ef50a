/*
 * Bridges a Kotlin two-argument function to UserValidateApi.handleResponse for the validation
 * callback, casting its arguments to Response and String.
 */
package app.user;

import okhttp3.Response;

public final class ValidateResponseAdapter implements kotlin.jvm.functions.Function2 {
    public final UserValidateApi api;

    public ValidateResponseAdapter(UserValidateApi userValidateApi) {
        this.api = userValidateApi;
    }

    @Override
    public final Object invoke(Object response, Object body) {
        return api.handleResponse((Response) response, (String) body);
    }
}
