/*
 * Callback that refreshes the adapter's last row when the item list is non-empty, then invokes the
 * DeferredTask.
 */
package app.main.designer;

import app.photo.task.DeferredTask;
import kotlin.Unit;

public final class RemoveLastItemAction implements kotlin.jvm.functions.Function0 {
    public final ModelAdapter adapter;
    public final DeferredTask callback;

    public RemoveLastItemAction(ModelAdapter adapter, DeferredTask callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        ModelAdapter modelAdapter = this.adapter;
        // E.g. 5 items give index 4; an empty list gives -1, so only the task runs.
        int lastIndex = modelAdapter.getItems().size() - 1;
        if (lastIndex >= 0) {
            modelAdapter.notifyItemChanged(lastIndex);
        }
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
