/*
 * Callback that refreshes the adapter's second-to-last row when one exists, then invokes the
 * DesignerRecyclerAction.
 */
package app.main.designer;

import brabeto.DesignerRecyclerAction;
import kotlin.Unit;

public final class RemoveSecondLastItemAction implements kotlin.jvm.functions.Function0 {
    public final ModelAdapter adapter;
    public final DesignerRecyclerAction callback;

    public RemoveSecondLastItemAction(ModelAdapter adapter, DesignerRecyclerAction callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        ModelAdapter modelAdapter = this.adapter;
        // Needs at least two items: 5 items refresh row 3, while 0 or 1 items skip the refresh and
        // go straight to the callback.
        int index = modelAdapter.getItems().size() - 2;
        if (index >= 0) {
            modelAdapter.notifyItemChanged(index);
        }
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
