/*
 * Each invocation returns a new, empty Path, so callers never share one.
 */
package app.cutout.support;

import android.graphics.Path;

public final class PathFactory2 implements cm.a_2 {
    @Override
    public Object invoke() {
        return new Path();
    }
}
