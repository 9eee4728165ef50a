/*
 * Runs a 0 to 255 ValueAnimator that drives AnimationUpdateListener(view, 1) and hands the end to
 * RaldeRaHideListener. The animator is stored on the view.
 */
package view.helper;

import android.animation.ValueAnimator;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;

import app.cutout.support.AnimationUpdateListener;

public final class RaldeRaStartRunnable implements Runnable {
    public final RaldeRaResultView view;

    public RaldeRaStartRunnable(RaldeRaResultView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        int animationFlagInt = RaldeRaResultView.ANIMATION_FLAG;
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{0, 255});
        animator.setDuration(1000L);
        // Two repeats in reverse mode give three one-second passes, 0→255, 255→0 and 0→255, so the
        // run lasts 3 s and ends at 255.
        animator.setRepeatCount(2);
        // 2 = ValueAnimator.REVERSE
        animator.setRepeatMode(2);
        RaldeRaResultView view = this.view;
        animator.addUpdateListener(new AnimationUpdateListener(view, 1));
        animator.addListener(new RaldeRaHideListener(view));
        animator.start();
        // The animator is assigned to view.animator only after start.
        view.animator = animator;
    }
}
