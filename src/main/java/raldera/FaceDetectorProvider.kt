package raldera

import app.cutout.callbacks.FaceDetectorAdapter
import com.google.mlkit.vision.face.FaceDetector

/**
 * Makes the face detector that the face check of the picked picture runs.
 */
class FaceDetectorProvider : () -> FaceDetector {
    override fun invoke(): FaceDetector = FaceDetectorAdapter()
}
