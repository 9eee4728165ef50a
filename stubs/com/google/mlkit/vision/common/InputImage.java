// Stand-in for ML Kit's InputImage: the picture that a detector is handed, here a bitmap alone (the served
// vision-common's InputImage needs ML Kit's runtime context and reports each picture to ML Kit's telemetry).
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public final class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The bitmap as it is; rotationDegrees 0 is the one rotation the callers hand. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
