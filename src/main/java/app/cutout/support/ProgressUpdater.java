/*
 * Runnable that switches a CutoutLoadingView's progress view between animating and stopped,
 * according to mode. Both paths cancel any running animator and pass the stored progress back to
 * setProgressValue. Mode 0 then restarts the animation; any other mode marks the view stopped and
 * redraws once.
 */
package app.cutout.support;

import android.animation.ValueAnimator;

import com.melvovan.drararix.module.cutout.view.CutoutProgressView;

public final class ProgressUpdater implements Runnable {
    public final CutoutLoadingView loadingView;
    public final int mode;

    public ProgressUpdater(CutoutLoadingView cutoutLoadingView, int i) {
        this.loadingView = cutoutLoadingView;
        this.mode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CutoutProgressView progressView = loadingView.binding.progressView;
        boolean stop;
        // Only mode 0 means animate, so for example mode 1 or -1 stops.
        if (mode != 0) {
            stop = true;
        } else {
            stop = false;
        }
        progressView.animationStopped = stop;
        if (stop) {
            ValueAnimator animator = progressView.animator;
            if (animator != null) {
                animator.cancel();
            }
            // Without the animator, invalidate is what draws the view at its stored progress.
            progressView.setProgressValue(progressView.progress);
            progressView.invalidate();
            return;
        }
        progressView.setProgressValue(progressView.progress);
        ValueAnimator animator = progressView.animator;
        if (animator != null) {
            animator.cancel();
        }
        // The old animator is cancelled first, so startAnimation does not run alongside it.
        progressView.startAnimation();
    }
}
