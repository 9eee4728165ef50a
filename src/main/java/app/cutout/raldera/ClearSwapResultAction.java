/*
 * Zero-argument callback that clears the activity's loading dialog by passing null to
 * setLoadingDialog, then returns Unit so it can be used where a Kotlin function value is expected.
 */
package app.cutout.raldera;

import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity;

import kotlin.Unit;

public final class ClearSwapResultAction implements kotlin.jvm.functions.Function0<Unit> {
    public final AIRaldeRaActivity activity;

    public ClearSwapResultAction(AIRaldeRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        this.activity.setLoadingDialog(null);
        return Unit.INSTANCE;
    }
}
