/*
 * Click handler that forwards its bound menu item to the menu adapter's item-click callback; it
 * keeps no selection state of its own.
 */
package cutout.ui;

import android.view.View;

import app.cutout4.MenuItem;

public final class ActionClickListener implements View.OnClickListener {
    public final CutoutMenuAdapter owner;
    public final MenuItem item;

    public ActionClickListener(CutoutMenuAdapter cutoutMenuAdapter, MenuItem menuItem2) {
        this.owner = cutoutMenuAdapter;
        this.item = menuItem2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is fetched at click time, so a callback replaced after binding is the one
        // that gets used.
        this.owner.getOnItemClick().invoke(this.item);
    }
}
