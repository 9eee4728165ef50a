/*
 * invoke only reads a static field of EditIDPhotoActivity and returns Unit, so the function acts
 * as a no-op.
 */
package app.idphoto;

import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final /* synthetic */ class EmptyResultAction implements Function0 {
    @Override
    public final Object invoke() {
        int i = EditIDPhotoActivity.GLOBAL_INDEX;
        return Unit.INSTANCE;
    }
}
