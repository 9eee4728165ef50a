package app.cutout.enhance;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;

import app.cutout.support.PhotoEnhanceLoadingOverlay;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Forwards integer progress to the activity's loading overlay.
 */
public final class ProgressCallback implements Function1 {
    public final PhotoEnhancePreviewActivity activity;

    public ProgressCallback(PhotoEnhancePreviewActivity activity) {
        this.activity = activity;
    }

    public final Object invoke(Object obj) {
        // The argument must be an Integer. When no overlay exists, the update is dropped.
        int intValue = ((Integer) obj).intValue();
        PhotoEnhanceLoadingOverlay photoEnhanceLoadingOverlay = this.activity.loadingOverlay;
        if (photoEnhanceLoadingOverlay != null) {
            photoEnhanceLoadingOverlay.updateProgress(intValue);
        }
        return Unit.INSTANCE;
    }
}
