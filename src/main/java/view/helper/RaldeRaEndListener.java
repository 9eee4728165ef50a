/*
 * Links two animation stages on the result view: when the attached animation ends, the next stage
 * is scheduled on the view. The start, repeat and cancel callbacks do nothing.
 */
package view.helper;

import android.animation.Animator;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;

public final class RaldeRaEndListener implements Animator.AnimatorListener {
    public final RaldeRaResultView view;

    public RaldeRaEndListener(RaldeRaResultView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    /**
     * Waits 200 ms after the animation ends, then starts the fade cycle in RaldeRaStartRunnable.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        RaldeRaResultView view = this.view;
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still
        // schedules the next stage.
        view.postDelayed(new RaldeRaStartRunnable(view), 200L);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}
}
