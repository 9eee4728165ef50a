/*
 * Progress callback that forwards each Integer value to the preview activity's loading view, when
 * one is set, and always returns Unit.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import app.cutout.support.CutoutLoadingView;
import kotlin.jvm.functions.Function1;

public final class PreviewProgressListener implements Function1 {
    public final CutoutPreviewActivity activity;

    public PreviewProgressListener(CutoutPreviewActivity cutoutPreviewActivity) {
        this.activity = cutoutPreviewActivity;
    }

    @Override
    public final Object invoke(Object progress) {
        int intValue = ((Integer) progress).intValue();
        CutoutLoadingView cutoutLoadingView = this.activity.imageLoader;
        // When imageLoader is null, the progress value is dropped and not buffered.
        if (cutoutLoadingView != null) {
            cutoutLoadingView.updateProgress(intValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
