package app.cutout.coroutine

import android.content.Context
import android.graphics.Rect
import android.util.Size
import app.bitmap.BitmapCacheHelper
import app.cutout.result.CutoutResult
import app.cutout.support.AdjustFilter
import app.cutout3.CutoutHelper
import app.ai.model.ShadowCutoutResult
import app.filter.BitmapFilter
import app.filter.FilterTransform
import cutout.CutoutSdk
import app.state.UiState
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads a cached image bitmap and converts it into a CutoutLayer.
 *
 * This class manages the loading of a bitmap from a cache, applies necessary
 * transformations, and creates a CutoutLayer object for further processing.
 *
 * @param imageUrl The cache key of the image to be loaded.
 * @param previousLayer The layer whose settings are applied to the new layer, if any.
 * @param context The context used to access resources and apply filters.
 */
class CachedImageLoader(private val imageUrl: String,
                        private val previousLayer: CutoutLayer?,
                        private val context: Context) {

    /**
     * Loads the cached bitmap and converts it into a CutoutLayer.
     *
     * This function retrieves a bitmap from the cache, applies necessary
     * adjustments, and wraps it in a CutoutLayer. It also handles the
     * application of filters and transformations based on the previous layer.
     *
     * @param emitState Collector that receives the state of the operation.
     */
    suspend fun load(emitState: FlowCollector<UiState<CutoutLayer>>) {
        // A missing cache entry throws here rather than emitting a Failure.
        val cutoutBitmap = BitmapCacheHelper.instance.loadBitmap(
            key = imageUrl
        ) ?: throw IllegalArgumentException("Bitmap is null")
        val size = Size(cutoutBitmap.width, cutoutBitmap.height)
        // The cut rect spans the whole bitmap. An 800x600 bitmap gives Rect(0, 0, 800, 600),
        // matching size.
        val cutoutResult = CutoutResult(
            cutoutBitmap = cutoutBitmap,
            sourceBitmap = null,
            cutoutRect = Rect(0, 0, cutoutBitmap.width, cutoutBitmap.height),
            null,
            null,
        )
        val shadowBitmap = CutoutSdk.instance.applyShadow(cutoutBitmap, null)
        val result = ShadowCutoutResult(
            result = cutoutResult,
            shadowBitmap = shadowBitmap,
            size = size,
            null,
        )
        // Initialized before every createCutoutLayer call in these files.
        CutoutHelper.holder.initialize()
        val curLayer = CutoutHelper.createCutoutLayer(
            uri = previousLayer?.imageUri,
            result = result,
            sourceLayer = previousLayer,
            idPrefix = "image",
        )
        // With no previous layer, the new layer is emitted unfiltered and with a null uri.
        if (previousLayer != null) {
            // The light filter runs first, so the adjust filter below works on the lit bitmap.
            // Swapping them changes the output.
            val bitmap = if (previousLayer.isLightOn) {
                BitmapFilter()
                    .apply(curLayer.layerBitmap, FilterTransform(context))
                    ?: throw IllegalStateException("LightOn filter render failed")
            } else curLayer.layerBitmap
            // A default filterInfo skips the adjust pass and keeps the bitmap as is.
            val layerBitmap = if (previousLayer.filterInfo.isDefaultValue()) bitmap else {
                val filter = AdjustFilter(
                    context = context,
                    filterInfo = previousLayer.filterInfo
                )
                BitmapFilter()
                    .apply(bitmap, filter)
                    ?: throw IllegalStateException("Adjust filter render failed")
            }
            // Fields are copied only after both renders succeed. If either filter returns null,
            // the exception leaves curLayer untouched and nothing is emitted.
            curLayer.layerBitmap = layerBitmap
            curLayer.isLightOn = previousLayer.isLightOn
            curLayer.filterInfo = previousLayer.filterInfo
        }
        emitState.emit(UiState.Success(curLayer))
    }
}
