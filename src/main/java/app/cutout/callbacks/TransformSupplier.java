/*
 * Typed supplier that builds a fresh LayersAdapter for the cutout activity each time it is
 * invoked, with no caching in this class.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import cutout.ui.LayersAdapter;

import kotlin.jvm.functions.Function0;

public final class TransformSupplier implements Function0<LayersAdapter> {
    public final CutoutActivity activity;

    public TransformSupplier(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final LayersAdapter invoke() {
        // Adapter events go to a LayerClickCallback bound to this activity.
        return new LayersAdapter(new LayerClickCallback(this.activity));
    }
}
