/*
 * Produces the edited image for the eraser view as a single flow emission: it takes the enhanced
 * bitmap from the view model or else the cache, applies an optional asset-based filter and then
 * the adjust settings, and emits the result or throws.
 */
package app.cutout.support

import adjust.AdjustFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.ai.model.EnhanceImageInfo
import app.bitmap2.GlideCacher
import bitmapfilter.BitmapFilter
import filtersource.BitmapSource
import kotlinx.coroutines.flow.FlowCollector

class FilterBitmapLoader(
    val host: EnhanceAiEraserLayout,
    val viewModel: EnhanceImageInfo
) {

    suspend fun FlowCollector<Bitmap>.loadFilteredBitmap() {
        val parentLayout = host.rootView
        val adjustFilterData = viewModel.filterInfo

        var bitmap: Bitmap? = viewModel.enhanceImageBitmap
            ?: GlideCacher.getInstance()
                .loadBitmapFromCache(parentLayout.context, viewModel.enhanceImageKey)
            ?: throw IllegalStateException("Load enhance image error.")

        // If the asset decodes to null the bitmap is cleared, which skips the adjust step and ends
        // in the error below rather than emitting the unfiltered image.
        if (!viewModel.filterAsset.isNullOrEmpty()) {
            val filterBitmap = host.activity.assets
                .open(viewModel.filterAsset!!)
                .use { BitmapFactory.decodeStream(it) }

            bitmap = if (filterBitmap != null) {
                val bitmapFilter = BitmapFilter()
                bitmapFilter.applyFilter(
                    bitmap,
                    BitmapSource(parentLayout.context, filterBitmap)
                )
            } else {
                null
            }
        }

        // Adjustments are applied only when they differ from their defaults.
        if (!adjustFilterData.isDefaultValue()) {
            bitmap?.let {
                bitmap = BitmapFilter().applyFilter(
                    it,
                    AdjustFilter(parentLayout.context, adjustFilterData)
                )
            }
        }

        emit(bitmap ?: throw IllegalStateException("Load filter image error."))
    }

}
