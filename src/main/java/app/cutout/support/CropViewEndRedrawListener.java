/*
 * When a crop view's animation ends, reschedules the view's callbackRunnable to run after a delay.
 * The start, repeat and cancel callbacks do nothing.
 */
package app.cutout.support;

import android.animation.Animator;

import com.melvovan.drararix.module.cutout.view.CropImageView;

public final class CropViewEndRedrawListener implements Animator.AnimatorListener {
   public final CropImageView view;

   public CropViewEndRedrawListener(CropImageView view) {
      this.view = view;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      int companion = CropImageView.Companion;
      CropImageView view = this.view;
      CallbackRunnable callbackRunnable = view.callbackRunnable;
      // Removing any pending post first keeps only one callback queued. Repeated ends therefore
      // push the run to 1000 ms after the last end instead of stacking up.
      view.removeCallbacks(callbackRunnable);
      view.postDelayed(callbackRunnable, 1000L);
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
