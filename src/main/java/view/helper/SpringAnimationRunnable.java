package view.helper;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.melvovan.drararix.lib.base.databinding.CutoutLayoutLoadingDoneBinding;

/**
 * Makes the done view pop in by springing its X and Y scale from 0 to 1. It then posts an r_2
 * runnable with the callback and 1 on the binding root, 500 ms after run starts.
 */
public final class SpringAnimationRunnable implements Runnable {
    public final ActionCallback host;

    public SpringAnimationRunnable(ActionCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Stiffness 200 is the library's low preset, and a damping ratio of 0.5 is below 1, so the
        // scale overshoots past 1.0 and settles with a bounce.
        SpringForce spring = new SpringForce(1.0f)
                .setStiffness(200.0f)
                .setDampingRatio(0.5f);
        
        ActionCallback callback = this.host;
        CutoutLayoutLoadingDoneBinding binding = callback.binding;

        // Both axes share one SpringForce and start value, so X and Y scale move in step and the
        // view keeps its proportions.
        SpringAnimation scaleXAnim = new SpringAnimation(binding.doneView, DynamicAnimation.SCALE_X, 1.0f)
                .setSpring(spring)
                .setStartValue(0.0f);

        SpringAnimation scaleYAnim = new SpringAnimation(binding.doneView, DynamicAnimation.SCALE_Y, 1.0f)
                .setSpring(spring)
                .setStartValue(0.0f);

        scaleXAnim.start();
        scaleYAnim.start();

        // The 500 ms delay counts from run, not from when the springs settle.
        binding.getRoot().postDelayed(new com.google.android.material.textfield.r_2(callback, 1), 500L);
    }
}
