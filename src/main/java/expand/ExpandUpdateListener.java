/*
 * Animator listener that passes each animated value to the expandable layout as its expansion, so
 * the layout follows the animation frame by frame.
 */
package expand;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.melvovan.drararix.lib.common.view.expand.ExpandableLayout;

public final class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableLayout expandableLayout;

    public ExpandUpdateListener(ExpandableLayout expandableLayout) {
        this.expandableLayout = expandableLayout;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animator) {
        // The cast needs an animator that produces Float values, as one built with
        // ValueAnimator.ofFloat does.
        float expansion = (float) animator.getAnimatedValue();
        expandableLayout.setExpansion(expansion);
    }
}
