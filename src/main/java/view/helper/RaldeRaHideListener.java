/*
 * Ends the pulse stage by setting both the source and result views to alpha 0 and redrawing the
 * host view.
 */
package view.helper;

import android.animation.Animator;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;

public final class RaldeRaHideListener implements Animator.AnimatorListener {
    public final RaldeRaResultView view;

    public RaldeRaHideListener(RaldeRaResultView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        RaldeRaResultView view = this.view;
        RaldeRaResultView.getSourceView(view).setAlpha(0);
        RaldeRaResultView.getResultView(view).setAlpha(0);
        // invalidate makes the host redraw with the new zero alpha.
        view.invalidate();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}
}
