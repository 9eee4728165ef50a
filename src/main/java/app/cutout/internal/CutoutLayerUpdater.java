/*
 * Captures a view, a batch item and a layer so that the view's updateLayer call can be queued as a
 * Runnable and performed later with that item and layer.
 */
package app.cutout.internal;

import com.melvovan.drararix.module.cutout.data.CutoutLayer;
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

import app.cutout.model.BatchImageItem;

/**
 * 抠图图层更新任务
 */
public final class CutoutLayerUpdater implements Runnable {

    public final BatchImageItem item;
    public final LorroVexView view;

    public final CutoutLayer layer;

    public CutoutLayerUpdater(LorroVexView view, BatchImageItem item, CutoutLayer layer) {
        this.view = view;
        this.item = item;
        this.layer = layer;
    }

    @Override
    public final void run() {
        int i = LorroVexView.NO_FLAGS;
        // updateLayer takes the item first and then the layer, while the constructor takes the
        // view first.
        this.view.updateLayer(this.item, this.layer);
    }
}
