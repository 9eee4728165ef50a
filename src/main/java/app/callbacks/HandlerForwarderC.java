/*
 * Drops the result payload and hands the stored host a ResultHost.ThirdActivityResultTask through
 * its dispatch method, signalling only that a result came back.
 */
package app.callbacks;

import androidx.activity.result.ActivityResultCallback;

public final class HandlerForwarderC implements ActivityResultCallback {
    public final ResultHost host;

    public HandlerForwarderC(ResultHost host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        ResultHost host = this.host;
        host.dispatch(new ResultHost.ThirdActivityResultTask(host));
    }
}
