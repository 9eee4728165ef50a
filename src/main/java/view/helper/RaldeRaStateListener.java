package view.helper;

import android.animation.Animator;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;

/**
 * Marks isLoading for the animation's run only; unlike RaldeRaAnimatorListener, it makes no
 * finish call when the animation ends.
 */
public final class RaldeRaStateListener implements Animator.AnimatorListener {
    public final RaldeRaResultView view;

    public RaldeRaStateListener(RaldeRaResultView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        view.isLoading = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {
        view.isLoading = true;
    }
}
