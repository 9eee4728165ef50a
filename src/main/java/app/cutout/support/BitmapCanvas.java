package app.cutout.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** {@link Canvas} that draws into the given bitmap. */
public final class BitmapCanvas extends Canvas {
    /**
     * Canvas throws IllegalStateException if the bitmap is immutable.
     */
    public BitmapCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
