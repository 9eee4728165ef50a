/*
 * Base for OkHttp response handling: a subclass turns a Response into data with parseResponse,
 * judges it with isSuccess and reports through onSuccess or onFailure.
 */
package callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ResponseCallback<T> {
    static {
        // Default no-op callback instance.
        new ResponseCallback() {
            @Override
            public final Object parseResponse(Response response) {
                return null;
            }

            @Override
            public final void onFailure(Call call, Exception exc) {
            }

            @Override
            public final void onSuccess(Object data) {
            }
        };
    }

    /**
     * Uses OkHttp's status test, true for codes 200 to 299: a 204 counts as success, a 304 does
     * not.
     */
    public boolean isSuccess(Response response) {
        return response.isSuccessful();
    }

    public abstract void onFailure(Call call, Exception e);

    public abstract void onSuccess(Object data);

    public abstract Object parseResponse(Response response);
}
