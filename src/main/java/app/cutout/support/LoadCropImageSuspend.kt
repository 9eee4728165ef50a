/*
 * Loads the crop controller's layer image from the bitmap cache and emits it once, throwing when
 * the load returns null.
 */
package app.cutout.support

import android.graphics.Bitmap
import app.cutout.cache.BitmapCacheHelper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LoadCropImageSuspend(
	controller: CutoutCropController,
	collector: FlowCollector<Bitmap>,
) {
	collector.emit(
		BitmapCacheHelper.getInstance().loadBitmap(controller.layer.layerImageCachePath)
			?: throw Exception("CutoutCropView load bitmap is null")
	)
}
