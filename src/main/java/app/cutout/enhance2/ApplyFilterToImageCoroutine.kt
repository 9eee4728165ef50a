/*
 * Emits exactly one renderer into the flow: a GlRenderer when the path is null or empty, otherwise
 * a GlBitmapRenderer built from the bitmap decoded from that asset.
 */
package app.cutout.enhance2

import android.graphics.BitmapFactory
import kotlinx.coroutines.flow.FlowCollector
import renderer.GlBitmapRenderer
import renderer.GlRenderer

class ApplyFilterToImageCoroutine(
    val path: String?,
    val layout: EnhanceFilterLayout
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any>) {
        val context = layout.activity

        if (path.isNullOrEmpty()) {
            p1.emit(GlRenderer(context))
            return
        }

        context.assets.open(path).use {
            val bitmap = BitmapFactory.decodeStream(it)
            // The !! throws if the asset cannot be decoded; use closes the stream either way.
            p1.emit(GlBitmapRenderer(context, bitmap!!))
        }
    }
}
