/*
 * When an animation starts, marks a crop view as animating and not idle, then requests a redraw.
 * The other three callbacks are empty.
 */
package app.cutout.support;

import android.animation.Animator;

import com.melvovan.drararix.module.cutout.view.CropImageView;

public final class CropViewStartListener implements Animator.AnimatorListener {
   public final CropImageView view;

   public CropViewStartListener(CropImageView view) {
      this.view = view;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      CropImageView view = this.view;
      view.isAnimating = true;
      view.isIdle = false;
      // The redraw request lets the next draw pick up the new isAnimating and isIdle values.
      view.invalidate();
   }
}
