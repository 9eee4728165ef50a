/*
 * Click handler that passes its ModelItem to the owning GuideBinder's listener on every click,
 * with no checks.
 */
package app.main.designer;

import android.view.View;

import app.models.ModelItem;

public final class ModelItemClickListener implements View.OnClickListener {
    public final ModelItem item;
    public final GuideBinder owner;

    public ModelItemClickListener(GuideBinder owner, ModelItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.invoke(this.item);
    }
}
