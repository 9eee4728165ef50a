/*
 * Adapts UserInfoApi.handleResponse into a Kotlin two-argument function, casting the arguments to
 * an OkHttp Response and a String.
 */
package app.user;

import okhttp3.Response;

public final class UserInfoResponseAdapter implements kotlin.jvm.functions.Function2 {
    public final UserInfoApi api;

    public UserInfoResponseAdapter(UserInfoApi userInfoApi) {
        this.api = userInfoApi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return api.handleResponse((Response) obj, (String) obj2);
    }
}
