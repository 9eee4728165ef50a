/*
 * Exposes ApiResult.handleResponse as a Kotlin two-argument function, casting the first argument
 * to Response and the second to String.
 */
package app.user;

import api.ApiResult;
import okhttp3.Response;

public final class BaseResponseAdapter implements kotlin.jvm.functions.Function2 {
    public final ApiResult handler;

    public BaseResponseAdapter(ApiResult apiResult) {
        this.handler = apiResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts happen at call time, so a wrongly typed argument throws ClassCastException.
        return handler.handleResponse((Response) obj, (String) obj2);
    }
}
