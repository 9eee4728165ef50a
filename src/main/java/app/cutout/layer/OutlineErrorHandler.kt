/*
 * Logs an outline-building failure under the layerdev tag. It emits nothing, so no bitmap follows
 * the error.
 */
package app.cutout.layer

import kotlinx.coroutines.flow.FlowCollector
import android.graphics.Bitmap
import com.pelnemex.common.logger.Logger

internal class OutlineErrorHandler : suspend (FlowCollector<Bitmap>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Bitmap>, error: Throwable) {
        Logger.e("layerdev", "prepareOutline error: $error")
    }
}
