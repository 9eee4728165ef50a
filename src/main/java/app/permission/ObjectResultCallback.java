/*
 * A shared callback whose target type depends on the method called. addListener treats target as a
 * ResultHolder. onActivityResult treats it as a PermissionActivity, ignores the result object and
 * posts ActivityResultAction2.
 */
package app.permission;

import androidx.activity.result.ActivityResultCallback;

import holders.ResultHolder;
import results.ResultEvent;
import results.ResultListener;
import results.ResultSink;

public final class ObjectResultCallback implements ActivityResultCallback<Object>, ResultListener {
    public final Object target;

    public ObjectResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void addListener(ResultEvent resultEvent) {
        ResultHolder holder = (ResultHolder) target;
        // Locking the holder makes the pending-list update and the hand-off to the sink one step,
        // as seen by other code that locks the same holder.
        synchronized (holder) {
            // The event is also queued in pendingEvents only while the sink is a ResultSink. In
            // every case it is still passed to the sink.
            if (holder.sink instanceof ResultSink) {
                holder.pendingEvents.add(resultEvent);
            }
            holder.sink.addListener(resultEvent);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        PermissionActivity activity = (PermissionActivity) target;
        activity.post(new PermissionActivity.ActivityResultAction2(activity));
    }
}
