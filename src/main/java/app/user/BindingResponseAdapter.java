package app.user;

import okhttp3.Response;

/**
 * Passes each response to BindingApi.handleResponse. Casts to Response and String throw on
 * mismatched types.
 */
public final class BindingResponseAdapter implements kotlin.jvm.functions.Function2 {
    public final BindingApi api;

    public BindingResponseAdapter(BindingApi bindingApi) {
        this.api = bindingApi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return api.handleResponse((Response) obj, (String) obj2);
    }
}
