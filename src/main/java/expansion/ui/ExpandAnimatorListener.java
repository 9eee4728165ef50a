/*
 * Animator update listener that passes each animated value to an ExpandableLayout as its
 * expansion, so a ValueAnimator drives the layout frame by frame.
 */
package expansion.ui;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.melvovan.drararix.lib.common.view.expand.ExpandableLayout;

public final class ExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableLayout expandableLayout;

    public ExpandAnimatorListener(ExpandableLayout expandableLayout) {
        this.expandableLayout = expandableLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The animator must produce Float values, as ofFloat does; an int animator would fail this
        // cast. Values such as 0.5 are passed through without scaling.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.expandableLayout.setExpansion(floatValue);
    }
}
