/*
 * Passes a zero-filled 30-element float array and the context string to the feature dispatcher. It
 * reports true only when the first result is something other than "none".
 */
package app.sdk.util

import app.guard.ExceptionGuard
import app.model.FeatureDispatcher

object IntegrityDetector {
    @JvmField
    var enabled: Boolean = false
    @JvmField
    var initialized: Boolean = false

    /**
     * Returns false when the guard is hit, when dispatch returns null or a null first element,
     * when the result is "none", or when anything throws.
     */
    fun detect(context: String?): Boolean {
        if (ExceptionGuard.isTracked(this)) return false
        return try {
            val output = arrayOf<String?>("none")
            // A second guard hit skips the prediction and leaves the result as "none"
            if (!ExceptionGuard.isTracked(this)) {
                try {
                    val input = FloatArray(30) { 0.0f }
                    // A null array from dispatch and a null first element both leave the result as
                    // "none".
                    FeatureDispatcher.dispatch(FeatureDispatcher.FeatureId.MTML_INTEGRITY_DETECT, arrayOf(input), arrayOf(context))?.let {
                        output[0] = it[0] ?: "none"
                    } ?: run {
                        output[0] = "none"
                    }
                } catch (t: Throwable) {
                    ExceptionGuard.report(t, this)
                }
            }
            "none" != output[0]
        } catch (t: Throwable) {
            ExceptionGuard.report(t, this)
            false
        }
    }
}
