/*
 * Each invocation returns a new PointF at the origin, never a shared instance.
 */
package app.cutout.support;

import android.graphics.PointF;

public final class PointFactory implements kotlin.jvm.functions.Function0 {

    @Override
    public Object invoke() {
        return new PointF();
    }
}
