/*
 * Plays a spring pop-in on the controller's done view, then posts DoneAnimationCallback on the
 * root view half a second later.
 */
package app.account.view;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public final class DoneAnimationStarter implements Runnable {
    public final DoneLoadingController controller;

    public DoneAnimationStarter(DoneLoadingController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // The spring rests at scale 1.0; a damping ratio of 0.5 is below 1, so the scale
        // overshoots past 1 and bounces before settling, and stiffness 200 sets how quickly.
        SpringForce springForce = new SpringForce(1.0f)
                .setStiffness(200.0f)
                .setDampingRatio(0.5f);

        View img = controller.getBinding().doneView;
        // Both axes start at 0 and share one spring, so the view grows evenly from nothing.
        SpringAnimation springAnimationX = new SpringAnimation(img, DynamicAnimation.SCALE_X, 1.0f)
                .setSpring(springForce)
                .setStartValue(0.0f);
        SpringAnimation springAnimationY = new SpringAnimation(img, DynamicAnimation.SCALE_Y, 1.0f)
                .setSpring(springForce)
                .setStartValue(0.0f);

        springAnimationX.start();
        springAnimationY.start();
        // The 500 ms delay counts from now, not from when the springs settle, so the callback may
        // run while the view is still bouncing.
        controller.getBinding().getRoot().postDelayed(new DoneAnimationCallback(controller), 500L);
    }
}
