/*
 * Tracks an animation's run on the result view: isLoading is set at start, and at the end it is
 * cleared and onSwapFinished is called.
 */
package view.helper;

import android.animation.Animator;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;

public final class RaldeRaAnimatorListener implements Animator.AnimatorListener {
    public final RaldeRaResultView view;

    public RaldeRaAnimatorListener(RaldeRaResultView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        RaldeRaResultView view = this.view;
        // isLoading is cleared before onSwapFinished runs, so that method already sees the view as
        // not loading.
        view.isLoading = false;
        view.onSwapFinished();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {
        RaldeRaResultView view = this.view;
        view.isLoading = true;
    }
}
