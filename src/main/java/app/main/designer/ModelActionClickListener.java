/*
 * Click handler that forwards its TemplateItem to the adapter's onActionClick, but only while the
 * item reports itself available; otherwise the click is ignored.
 */
package app.main.designer;

import android.view.View;

import app.batch.TemplateItem;

public final class ModelActionClickListener implements View.OnClickListener {
    public final ModelAdapter adapter;
    public final TemplateItem model;

    public ModelActionClickListener(TemplateItem model, ModelAdapter adapter) {
        this.model = model;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        if (this.model.isAvailable()) {
            this.adapter.onActionClick.invoke(this.model);
        }
    }
}
