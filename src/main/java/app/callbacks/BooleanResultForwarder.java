/*
 * Receives a Boolean activity result and dispatches it to the stored host, wrapped in a
 * ResultHost.SecondBooleanResultTask together with that host.
 */
package app.callbacks;

import androidx.activity.result.ActivityResultCallback;

public final class BooleanResultForwarder implements ActivityResultCallback {
    public final ResultHost host;

    public BooleanResultForwarder(ResultHost host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        ResultHost host = this.host;
        // A result that is not a Boolean throws ClassCastException here, while a null result is
        // passed on as null.
        Boolean value = (Boolean) result;
        host.dispatch(new ResultHost.SecondBooleanResultTask(host, value));
    }
}
