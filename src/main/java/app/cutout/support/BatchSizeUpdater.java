package app.cutout.support;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.melvovan.drararix.module.cutout.data.CutSize;
import com.melvovan.drararix.module.cutout.view.BatchModifySizeView;

/**
 * Recomputes the size rectangle for the given CutSize, then makes sure the looping loading
 * animation is running.
 */
public final class BatchSizeUpdater implements Runnable {
    public final BatchModifySizeView view;
    public final CutSize cutSize;

    public BatchSizeUpdater(BatchModifySizeView batchModifySizeView, CutSize cutSize) {
        this.view = batchModifySizeView;
        this.cutSize = cutSize;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BatchModifySizeView view = this.view;
        view.getBounds().set(view.calculateFitRect(cutSize));
        ValueAnimator animator = view.getLoadingAnimator();
        // An animator that has already started is left alone, so repeated posts don't restart the
        // progress from 0.
        if (animator == null || !animator.isStarted()) {
            // Create the looping animator lazily, then (re)start it
            if (view.getLoadingAnimator() == null) {
                // dotCount is read only when the animator is first built. Each 500 ms cycle
                // counts 0 to dotCount, and an INFINITE repeat count loops it forever.
                ValueAnimator newAnimator = ValueAnimator.ofInt(0, view.getDotCount());
                newAnimator.setRepeatCount(ValueAnimator.INFINITE);
                newAnimator.setInterpolator(new LinearInterpolator());
                newAnimator.setDuration(500L);
                newAnimator.addUpdateListener(new BatchModifySizeAnimListener(view));
                view.setLoadingAnimator(newAnimator);
            }
            ValueAnimator current = view.getLoadingAnimator();
            if (current != null) {
                current.start();
            }
        }
    }
}
