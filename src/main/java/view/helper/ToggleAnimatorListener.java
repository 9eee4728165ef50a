/*
 * Commits a toggle's new state only when its animation ends. It then writes the target value,
 * redraws, and notifies the view's onToggleListener.
 */
package view.helper;

import android.animation.Animator;

import com.melvovan.drararix.lib.base.view.DraraRixToggleView;

public final class ToggleAnimatorListener implements Animator.AnimatorListener {
    public final DraraRixToggleView toggleView;
    public final boolean checked;

    public ToggleAnimatorListener(DraraRixToggleView toggleView, boolean checked) {
        this.toggleView = toggleView;
        this.checked = checked;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        DraraRixToggleView view = toggleView;
        // Until this point view.checked still holds the old value. Because onAnimationEnd also
        // runs after a cancel, a cancelled animation still commits the target.
        view.checked = checked;
        view.invalidate();
        ToggleListener toggleListener = view.onToggleListener;
        if (toggleListener != null) {
            // The listener is optional, and it receives view.checked, which now equals the target
            // just assigned.
            toggleListener.onToggled(view, view.checked);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}
}
