/*
 * Subclasses SkinToneFaceDetector without adding or overriding any members.
 */
package app.cutout.callbacks;

import com.google.mlkit.vision.face.SkinToneFaceDetector;

public final class FaceDetectorAdapter extends SkinToneFaceDetector {
}
