package app.cutout.layout

import app.ai.model.EnhanceImageInfo
import app.bitmap.BitmapCacheHelper
import app.bitmap2.GlideCacher
import kotlinx.coroutines.flow.FlowCollector

class LayerImageLoader(private val layout: CutoutBeautyLayout) {
    suspend fun load(collector: FlowCollector<EnhanceImageInfo?>) {
        // A null bitmap ends the flow with IllegalStateException and nothing is emitted.
        val layerBitmap = BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), layout.imagePath)
            ?: throw IllegalStateException("Load layer imagePath failed.")
        val imagePath = GlideCacher.instance().cacheBitmap(layout.activity, layerBitmap, true)
        // Emits a single item built from the loaded bitmap, its cache path, and the layout's
        // filter and light-on flag. Other fields are null or zero.
        collector.emit(
            EnhanceImageInfo(
                null,
                layout.layerBitmap,
                imagePath,
                layerBitmap,
                null,
                null,
                0,
                0,
                0, 0, 0, 0, 0,
                null,
                null,
                0,
                layout.filterInfo,
                layout.isLightOn
            )
        )
    }
}
