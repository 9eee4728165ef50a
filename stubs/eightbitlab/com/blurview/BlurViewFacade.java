// Stand-in for BlurView's BlurViewFacade (BlurView is not served): the settings chain returned by BlurView.setupWith.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public final class BlurViewFacade {
    private final BlurView view;

    BlurViewFacade(BlurView view) { this.view = view; }

    public BlurViewFacade setFrameClearDrawable(Drawable drawable) { view.frameClear = drawable; return invalidate(); }

    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) { view.algorithm = algorithm; return invalidate(); }

    public BlurViewFacade setBlurRadius(float radius) { view.radius = radius; return invalidate(); }

    /**
     * Ignored: this stub blurs on each draw, unlike BlurView, which stops updating on false.
     */
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) { return this; }

    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) { return this; }

    private BlurViewFacade invalidate() { view.invalidate(); return this; }
}
