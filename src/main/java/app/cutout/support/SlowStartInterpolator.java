package app.cutout.support;

import android.view.animation.AccelerateDecelerateInterpolator;

public final class SlowStartInterpolator extends AccelerateDecelerateInterpolator {
    @Override // android.view.animation.AccelerateDecelerateInterpolator, android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        // Ease in up to 40% during the first 35%, then ease out over the remaining 65%
        if (f <= 0.35f) {
            // At f = 0.35 both halves give 0.4, so the curve is continuous. For example, f = 0.175
            // gives 0.1, and f = 1 gives 1.
            float f2 = f / 0.35f;
            return f2 * f2 * 0.4f;
        }
        float f3 = 1.0f - ((f - 0.35f) / 0.65f);
        return ((1.0f - (f3 * f3)) * 0.6f) + 0.4f;
    }
}
