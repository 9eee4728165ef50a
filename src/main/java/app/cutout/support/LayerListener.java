package app.cutout.support;

import com.melvovan.drararix.module.cutout.data.CutoutLayer;

/** Receives a cutout layer. */
public interface LayerListener {
    /**
     * Called with the layer that changed.
     */
    void onLayerChanged(CutoutLayer item);
}
