/*
 * When the view is tapped, passes its bound menu item to the host's onItemClick callback. The item
 * is captured when the listener is constructed, not looked up at tap time.
 */
package app.cutout;

import android.view.View;

import app.cutout.model.MenuItem2;

public final class ForwardClickListener implements View.OnClickListener {
    public final LayerHost host;
    public final MenuItem2 item;

    public ForwardClickListener(LayerHost layerHost, MenuItem2 menuItem2) {
        this.host = layerHost;
        this.item = menuItem2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LayerHost layerHost = this.host;
        final MenuItem2 menuItem2 = this.item;
        layerHost.onItemClick.invoke(menuItem2);
    }
}
