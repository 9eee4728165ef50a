package app.cutout.layer

import android.graphics.Bitmap
import app.cutout.callbacks.UnitResultAction
import app.filter.BitmapFilter
import app.filter.FilterTransform
import com.melvovan.drararix.module.cutout.view.cutout.TransformView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun changeLayerLighten(bitmap: Bitmap, view: TransformView, action: UnitResultAction) {
        // Only the filter runs on the IO dispatcher. The rest resumes in the caller's context,
        // which touches the view. The layer is taken before the filter runs, so a selection
        // made meanwhile does not receive the result.
        val filteredLayer = view.selectedLayer?.layer
        val lightenBitmap = withContext(Dispatchers.IO) {
            BitmapFilter().filter(bitmap, FilterTransform(view.context))
        }
        // A null result leaves the layer unchanged and saves no record.
        if (lightenBitmap != null) {
            // With no selected layer the result is discarded, yet the view still invalidates and
            // saves a record.
            filteredLayer?.let {
                it.layerBitmap = lightenBitmap
                it.layerWidth = lightenBitmap.width
                it.layerHeight = lightenBitmap.height
                it.isLightOn = true
            }
            view.invalidate()
            view.saveLayerRecord()
        }
}
