/*
 * Logs a text-outline failure under the layerdev tag. It emits nothing, so the sink gets no value.
 */
package app.cutout.layer

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector
import com.pelnemex.common.logger.Logger

internal class TextOutlineErrorHandler : suspend (FlowCollector<Bitmap?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Bitmap?>, error: Throwable) {
        Logger.e("layerdev", "prepareTextOutline error: $error")
    }
}
