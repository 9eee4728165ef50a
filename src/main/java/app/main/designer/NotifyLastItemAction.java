/*
 * Callback that refreshes the adapter row at the last index of the given list and then passes the
 * captured model to the callback.
 */
package app.main.designer;

import app.batch.TemplateItem;
import kotlin.Unit;

import java.util.ArrayList;

public final class NotifyLastItemAction implements kotlin.jvm.functions.Function0 {
    public final ModelAdapter adapter;
    public final androidx.room.support.c_2 callback;
    public final TemplateItem model;
    public final ArrayList payload;

    public NotifyLastItemAction(ArrayList payload, ModelAdapter adapter, androidx.room.support.c_2 callback, TemplateItem model) {
        this.payload = payload;
        this.adapter = adapter;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        ArrayList items = this.payload;
        // The index is size - 1, e.g. 4 items refresh row 3; an empty list skips the refresh, but
        // the callback still runs.
        if (items.size() - 1 >= 0) {
            this.adapter.notifyItemChanged(items.size() - 1);
        }
        this.callback.invoke(this.model);
        return Unit.INSTANCE;
    }
}
