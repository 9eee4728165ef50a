/*
 * Switches a CutoutLoadingView's progress view between a still state and the animated line. A
 * nonzero visible value sets hideLine, stops any running animator and redraws the laid-out bitmap.
 * Zero lays out the bitmap, cancels any old animator and starts the line animation again.
 */
package app.cutout.support;

import android.animation.ValueAnimator;

import com.melvovan.drararix.module.cutout.view.CutoutProgressView;

public final class ProgressUpdateRunnable implements Runnable {
   public final CutoutLoadingView owner;
   public final int visible;

   public ProgressUpdateRunnable(CutoutLoadingView owner, int visible) {
      this.owner = owner;
      this.visible = visible;
   }

   @Override
   public final void run() {
      CutoutProgressView progressView = this.owner.binding.progressView;
      boolean hide = this.visible != 0;
      progressView.hideLine = hide;
      if (hide) {
         ValueAnimator animator = progressView.animator;
         if (animator != null) {
            animator.cancel();
         }
         progressView.layoutBitmap(progressView.cutoutBitmap);
         progressView.invalidate();
      } else {
         progressView.layoutBitmap(progressView.cutoutBitmap);
         ValueAnimator animator = progressView.animator;
         // The old animator, when present, is cancelled before startLineAnimation, so the previous
         // run stops before a new one begins.
         if (animator != null) {
            animator.cancel();
         }
         progressView.startLineAnimation();
      }
   }
}
