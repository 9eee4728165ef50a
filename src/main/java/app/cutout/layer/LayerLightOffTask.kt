/*
 * Runs the layer's adjust filter over a bitmap off the main thread, then stores the result as the
 * layer's bitmap, turns its light flag off, redraws the transform view and saves a layer record.
 */
package app.cutout.layer

import android.content.Context
import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.view.cutout.TransformView
import app.filter.AdjustFilter
import app.filter.BitmapFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LayerLightOffTask(
    private val bitmap: Bitmap,
    private val view: TransformView,
    private val layer: CutoutLayer
) {
    class AdjustFilterTask(
        private val bitmap: Bitmap,
        private val view: TransformView,
        private val layer: CutoutLayer
    ) {
        fun execute(): Bitmap? {
            val bitmapFilter = BitmapFilter()
            val context: Context = view.context
            // The filter is built from the layer's own filter info and the view's context at the
            // moment execute runs.
            val adjustFilter = AdjustFilter(context, layer.filterInfo)
            return bitmapFilter.filter(bitmap, adjustFilter)
        }
    }

    suspend fun execute() {
        // Filtering runs on the IO dispatcher, and the caller resumes on its own dispatcher before
        // the layer and view are touched.
        val filterBitmap = withContext(Dispatchers.IO) {
            AdjustFilterTask(bitmap, view, layer).execute()
        }
        // A null filter result leaves the layer, the view and the records unchanged.
        if (filterBitmap != null) {
            // The bitmap goes to the layer the filter ran on, whatever layer is selected now.
            layer.apply {
                this.layerBitmap = filterBitmap
                this.isLightOn = false
            }
            view.invalidate()
            view.saveLayerRecord()
        }
    }
}
