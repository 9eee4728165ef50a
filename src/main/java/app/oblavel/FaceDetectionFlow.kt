/*
 * Runs L on the bitmap using the object held in the view model's lazyState. It throws
 * NoFaceDetectedException when m.a returns an empty result and otherwise emits true.
 */
package app.oblavel

import android.graphics.Bitmap
import android.os.SystemClock
import app.exception.NoFaceDetectedException
import g7.m
import kotlinx.coroutines.flow.FlowCollector
import nb.a_2
import pb.d_2

class FaceDetectionFlow(
    private val viewModel: TorteTroViewModel,
    private val bitmap: Bitmap
) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // The cast throws if lazyState's value is null or is not a d_2.
        val faceDetector = viewModel.lazyState.value as d_2
        val startTime = SystemClock.elapsedRealtime()
        val image = a_2(bitmap)
        a_2.a(-1, 1, startTime, bitmap.height, bitmap.width, bitmap.allocationByteCount)

        val faces = m.a(faceDetector.L(image))
        if (faces.isEmpty()) {
            throw NoFaceDetectedException("No face detected in the image.")
        }

        collector.emit(true)
    }
}
