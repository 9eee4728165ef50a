package app.idphoto;

import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity;

import hm.a_2;

import sl.x_2;

/**
 * Holds no state. Each call only returns x_2.a and has no other effect.
 */
public final /* synthetic */ class EmptyResultAction implements a_2 {
    @Override
    public final Object invoke() {
        int i = EditIDPhotoActivity.GLOBAL_INDEX;
        return x_2.a;
    }
}
