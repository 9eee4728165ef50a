/*
 * Clears the loading state of the cutout activity's retouch layout by turning AI processing off
 * and stopping the loading display on its fix image view.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import app.cutout.layout.CutoutImageRetouchLayout;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RetouchLoadingProvider implements Function0 {
    public final CutoutActivity activity;

    public RetouchLoadingProvider(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    @Override
    public final Object invoke() {
        CutoutImageRetouchLayout retouchLayout = this.activity.getImageRetouchLayout();
        // When getImageRetouchLayout returns null, nothing is changed and Unit is still returned.
        if (retouchLayout != null) {
            retouchLayout.setAiProcessing(false);
            retouchLayout.getBinding().fixImageView.setLoading(false);
        }
        return Unit.INSTANCE;
    }
}
