/*
 * Plays a pop-in of the done view. Two springs share one force and grow it from scale 0 to 1 on
 * both axes, and 500 ms later a follow-up runnable built from the same animator is posted on the
 * root view.
 */
package app.cutout.support;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public final class ScaleAnimationRunnable implements Runnable {
    public final ImageSaveAnimator owner;

    public ScaleAnimationRunnable(ImageSaveAnimator imageSaveAnimator) {
        this.owner = imageSaveAnimator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A damping ratio of 0.5 is below critical, so the scale overshoots past 1 before it
        // settles, and a stiffness of 200 sets how quickly it does so.
        SpringForce dampingRatio = new SpringForce(1.0f).setStiffness(200.0f).setDampingRatio(0.5f);
        SpringAnimation springAnimation = new SpringAnimation(this.owner.binding.doneView, DynamicAnimation.SCALE_X, 1.0f).setSpring(dampingRatio).setStartValue(0.0f);
        SpringAnimation springAnimation2 = new SpringAnimation(this.owner.binding.doneView, DynamicAnimation.SCALE_Y, 1.0f).setSpring(dampingRatio).setStartValue(0.0f);
        springAnimation.start();
        springAnimation2.start();
        View root = this.owner.binding.getRoot();
        ImageSaveAnimator imageSaveAnimator2 = this.owner;
        // The 500 ms delay counts from when the springs start, not from when they settle.
        root.postDelayed(new com.google.firebase.perf.metrics.d_2(imageSaveAnimator2, 1), 500L);
    }
}
