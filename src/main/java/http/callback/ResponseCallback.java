/*
 * Abstract OkHttp response handler. parseResponse turns a Response into T, checkSuccess decides
 * whether a response counts as a success, and onSuccess or onFailure receive the outcome.
 */
package http.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ResponseCallback<T> {
    /**
     * The default treats any 2xx status code as success, which is what Response.isSuccessful
     * checks, and subclasses may override it.
     */
    public boolean checkSuccess(Response response) {
        return response.isSuccessful();
    }

    public abstract void onFailure(Call call, Exception exc);

    public abstract void onSuccess(T result);

    public abstract T parseResponse(Response response);

    // A no-op instance is created when the class is loaded
    static {
        new ResponseCallback() {
            @Override // http.callback.ResponseCallback
            public final void onFailure(Call call, Exception exc) {
            }

            @Override // http.callback.ResponseCallback
            public final Object parseResponse(Response response) {
                return null;
            }

            @Override // http.callback.ResponseCallback
            public final void onSuccess(Object result) {
            }
        };
    }
}
