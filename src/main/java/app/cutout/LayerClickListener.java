/*
 * Sends the cutout layer bound to a view to the layer adapter's listener on every tap. No
 * selection is tracked here, so any highlighting is left to that listener.
 */
package app.cutout;

import android.view.View;

import com.melvovan.drararix.module.cutout.data.CutoutLayer;

public final class LayerClickListener implements View.OnClickListener {
    public final LayerAdapter adapter;
    public final CutoutLayer layer;

    public LayerClickListener(LayerAdapter layerAdapter, CutoutLayer cutoutLayer) {
        this.adapter = layerAdapter;
        this.layer = cutoutLayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LayerAdapter layerAdapter = this.adapter;
        layerAdapter.listener.invoke(this.layer);
    }
}
