/*
 * Discards whatever result object arrives and dispatches a ResultHost.SecondActivityResultTask for
 * the stored host, so the host is told only that the activity returned.
 */
package app.callbacks;

import androidx.activity.result.ActivityResultCallback;

public final class HandlerForwarderB implements ActivityResultCallback {
    public final ResultHost host;

    public HandlerForwarderB(ResultHost host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        ResultHost host = this.host;
        host.dispatch(new ResultHost.SecondActivityResultTask(host));
    }
}
