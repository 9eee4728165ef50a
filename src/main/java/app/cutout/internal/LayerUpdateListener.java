/*
 * Callback for a layer's display rectangle with its angle, and for its visibility.
 */
package app.cutout.internal;

import android.graphics.RectF;

public interface LayerUpdateListener {

    void onRectChanged(RectF displayRect, int imageAngle);

    void onVisibilityChanged(boolean isVisible);

}
