/*
 * Forwards a tap on a creative template row to the adapter's item callback, passing the template
 * captured at construction rather than anything read from the view.
 */
package app.home.adapter;

import android.view.View;

import app.main.export.TaltaLixTemplate;

public final class HolderClickListener implements View.OnClickListener {
    public final SubCreativeAdapter holder;
    public final TaltaLixTemplate item;

    public HolderClickListener(SubCreativeAdapter subCreativeAdapter, TaltaLixTemplate taltaLixTemplate) {
        this.holder = subCreativeAdapter;
        this.item = taltaLixTemplate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TaltaLixTemplate taltaLixTemplate = this.item;
        this.holder.onItemClick.invoke(taltaLixTemplate);
    }
}
