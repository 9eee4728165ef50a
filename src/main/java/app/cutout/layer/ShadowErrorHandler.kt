/*
 * Prints the stack trace of a shadow-building failure and emits nothing further.
 */
package app.cutout.layer

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

internal class ShadowErrorHandler : suspend (FlowCollector<Bitmap>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Bitmap>, error: Throwable) {
        error.printStackTrace()
    }
}
