/*
 * Click handler that forwards the layer bound to its row to the layers adapter's callback, without
 * tracking selection or refreshing any rows.
 */
package cutout.ui;

import android.view.View;

import com.melvovan.drararix.module.cutout.data.CutoutLayer;

public final class LayerClickListener implements View.OnClickListener {
    public final LayersAdapter owner;
    public final CutoutLayer layer;

    public LayerClickListener(LayersAdapter layersAdapter, CutoutLayer cutoutLayer) {
        this.owner = layersAdapter;
        this.layer = cutoutLayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.callback.invoke(this.layer);
    }
}
