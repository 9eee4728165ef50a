/*
 * Holds the CutoutPreviewActivity given to its constructor and calls back into it on each invoke;
 * nothing is cached between calls.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PreviewCloseProvider implements Function0 {
    public final CutoutPreviewActivity activity;

    public PreviewCloseProvider(CutoutPreviewActivity cutoutPreviewActivity) {
        this.activity = cutoutPreviewActivity;
    }

    @Override
    public final Object invoke() {
        // Only refreshes the margin label, then returns Unit.
        this.activity.updateMarginText();
        return Unit.INSTANCE;
    }
}
