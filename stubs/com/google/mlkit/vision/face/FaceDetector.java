// Stand-in for ML Kit's face detector interface (face-detection is not served, and its native detector does not load
// on a desktop JVM): the one call that the app makes.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface FaceDetector {
    /** The faces found in the picture, an empty list when there is none. */
    Task<List<Face>> process(InputImage image);
}
