/*
 * Passes result.success to onLayer as a CutoutLayer whether or not the result reports success; a
 * null value calls nothing.
 */
package app.cutout.coroutine

import app.error.Result
import com.melvovan.drararix.module.cutout.data.CutoutLayer

/** Hands a built cutout layer on. */
class CutoutLayerResultAction(private val onLayer: (CutoutLayer) -> Any?) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        val layer = result.success as CutoutLayer?
        if (layer != null) {
            onLayer.invoke(layer)
        }
    }
}
