package app.cutout.callbacks;

import com.google.android.gms.internal.mlkit_vision_face_bundled.r4_2;

/**
 * Adds no members, so every behaviour comes from the superclass.
 */
public final class FaceDetectorAdapter extends r4_2 {
}
