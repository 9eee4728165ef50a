package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import cutout.ui.LayersAdapter;

public final class TransformSupplier implements cm.a_2 {
    public final CutoutActivity activity;

    public TransformSupplier(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final Object invoke() {
        int i = CutoutActivity.DEFAULT_STATE;
        // Adapter events go to a CutoutEventHandler of type 0 bound to this activity.
        return new LayersAdapter(new CutoutEventHandler(this.activity, 0));
    }
}
