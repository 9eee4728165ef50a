/*
 * Callback that ends the adapter's loading state, refreshes the row at the last index of the given
 * list, and then runs the supplied callback.
 */
package app.main.designer;

import app.cutout.callbacks.ViewActionFunction;
import kotlin.Unit;

import java.util.ArrayList;

public final class ClearLoadingAction implements kotlin.jvm.functions.Function0 {
    public final ModelAdapter adapter;
    public final ViewActionFunction callback;
    public final ArrayList items;

    public ClearLoadingAction(ModelAdapter adapter, ArrayList items, ViewActionFunction callback) {
        this.adapter = adapter;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        ModelAdapter modelAdapter = this.adapter;
        modelAdapter.loading = false;
        // Refreshes index items.size() - 1, e.g. 3 items refresh row 2, so that row redraws after
        // loading has been set to false.
        modelAdapter.notifyItemChanged(this.items.size() - 1);
        // Runs only after the flag is cleared and the row refresh is requested.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
