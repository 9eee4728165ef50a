/*
 * Cancels one of the cutout view model's background jobs, chosen by the kind code: kind 1 cancels
 * exportJob and any other kind cancels processJob. Each job is checked for null first, so invoking
 * before that job exists does nothing. The call returns Unit either way, and cancel receives a
 * null cause.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.jvm.functions.Function0;

import jobs.CancellableJob;

import kotlin.Unit;

public final class ExportCallbackProvider implements Function0 {
    public final CutoutActivity activity;
    public final int kind;

    public ExportCallbackProvider(int i, CutoutActivity cutoutActivity) {
        this.kind = i;
        this.activity = cutoutActivity;
    }

    @Override
    public final Object invoke() {
        int i = CutoutActivity.DEFAULT_FROM;
        int kind = this.kind;
        CutoutActivity cutoutActivity = this.activity;
        if (kind == 1) {
            CancellableJob exportJob = cutoutActivity.getViewModel().exportJob;
            if (exportJob != null) {
                exportJob.cancel(null);
            }
        } else {
            CancellableJob processJob = cutoutActivity.getViewModel().processJob;
            if (processJob != null) {
                processJob.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}
