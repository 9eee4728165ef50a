/*
 * Builds three bitmaps for manual cutout editing from one layer's cached images and emits them
 * once as a Triple. The first combines the source, any saved retouch image and the current layer.
 * The second is an alpha-only keep area taken from the mask. The third is transparent apart from
 * the layer. Layer images are drawn at layerX/layerY on canvases the size of the source, so both
 * ARGB outputs match its dimensions. A missing source or mask throws IllegalStateException.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Canvas
import app.bitmap.BitmapCacheHelper
import com.melvovan.drararix.libnative.NativeLib
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LoadImagesSuspend(
	holder: ManualCutoutSheet,
	collector: FlowCollector<Triple<Bitmap, Bitmap, Bitmap>>,
) {
	with(holder.cutoutLayer) {
		val cutHairBitmap = layerBitmap
		val offsetX = layerX
		val offsetY = layerY

		val bgBitmap = BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), srcImageCachePath)
			?: throw IllegalStateException("Load source bitmap error: $srcImageCachePath")
		var retouchBitmap = Bitmap.createBitmap(bgBitmap.width, bgBitmap.height, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(retouchBitmap)

		// 1.绘制背景
		canvas.drawBitmap(bgBitmap, 0f, 0f, null)

		// 2.绘制已有修复图
		retouchImageCachePath?.let { path ->
			val bitmap = BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), path)
			// A retouch path that loads as null is skipped, unlike the source and the mask.
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, offsetX, offsetY, null)
			}
		}

		// 3.绘制当前层
		canvas.drawBitmap(cutHairBitmap, offsetX, offsetY, null)

		// 4.加载抠图蒙版
		val maskBitmap =
			BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), maskCachePath)
				?: throw IllegalStateException("Load mask bitmap error: $maskCachePath")

		// 5.mask转换为带alpha通道的bitmap
		val keepArea =
			NativeLib.convertMaskToAlphaChannel(maskBitmap).extractAlpha()
				?: throw IllegalStateException("Load mask bitmap error: $maskCachePath")

		// 6.擦除后原图
		val eraserSrcBitmap = Bitmap.createBitmap(
			retouchBitmap.width, retouchBitmap.height, Bitmap.Config.ARGB_8888
		)
		val eraserSrcCanvas = Canvas(eraserSrcBitmap)
		eraserSrcCanvas.drawBitmap(cutHairBitmap, offsetX, offsetY, null)

		collector.emit(Triple(retouchBitmap, keepArea, eraserSrcBitmap))
	}
}
