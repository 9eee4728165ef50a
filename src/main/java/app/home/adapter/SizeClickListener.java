/*
 * Click listener that passes its sub-template item and a flag to the delegate's listener. The flag
 * is true when the stored size is 7 or more, so a size of 6 gives false.
 */
package app.home.adapter;

import android.view.View;

import app.home.model.TemplateSubItem;

public final class SizeClickListener implements View.OnClickListener {
    public final HomeSubTemplateAdapterDelegate owner;
    public final TemplateSubItem item;
    public final int size;

    public SizeClickListener(HomeSubTemplateAdapterDelegate owner, TemplateSubItem item, int size) {
        this.owner = owner;
        this.item = item;
        this.size = size;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.invoke(this.item, (this.size >= 7));
    }
}
