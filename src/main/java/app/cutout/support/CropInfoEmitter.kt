/*
 * Turns the current state of a CutoutCropOverlay's crop view into a CropImageInfo and emits it on
 * a flow. The cropped bitmap is cut from the source bitmap in bitmap pixel coordinates. Its
 * position is then shifted by the layer's cutout rectangle, and a cached mask, if any, is cropped
 * to that region and cached again. When the layer's isLightOn flag is set, the bitmap passes
 * through the overlay's filter processor before emission. Nothing is emitted when there is no
 * source bitmap.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import app.cutout.cache.BitmapCacheHelper
import com.melvovan.drararix.libnative.NativeLib
import effect.ContextEffect
import kotlinx.coroutines.flow.FlowCollector

internal class CropInfoEmitter(private val owner: CutoutCropOverlay) {
    suspend fun emitCropImageInfo(collector: FlowCollector<CropImageInfo>) {
        val cropImageView = owner.binding.cropImageView
        val dstSize = cropImageView.dstSize
        val bitmap = cropImageView.sourceBitmap
        val cropResult = if (bitmap == null) null else if (!cropImageView.cropEnabled) {
            // When cropping is disabled, the whole bitmap is used at origin 0,0.
            CropResult(bitmap, 0, 0, bitmap.width, bitmap.height)
        } else {
            val matrix = Matrix()
            // Inverting the display matrix maps the on-screen crop rectangle back to source-bitmap
            // pixels.
            cropImageView.displayMatrix.invert(matrix)
            val rectF = RectF()
            matrix.mapRect(rectF, cropImageView.cropRect)
            if (cropImageView.cropMode == CropMode.ORIGIN) {
                val width = rectF.width().toInt()
                // In ORIGIN mode the height follows the destination aspect ratio: width 300 with
                // dstSize 600x400 gives 400*300/600 = 200. If that height runs past the bitmap's
                // bottom edge, the rectangle's own height is used instead.
                var height = dstSize.y * width / dstSize.x
                if (rectF.top + height > bitmap.height) {
                    height = rectF.height().toInt()
                }
                val createBitmap = Bitmap.createBitmap(
                    bitmap, rectF.left.toInt(), rectF.top.toInt(), width, height
                )
                val createScaledBitmap = Bitmap.createScaledBitmap(
                    createBitmap, dstSize.x, dstSize.y, true
                )
                // createBitmap and createScaledBitmap can return their input, so the intermediate
                // bitmap is recycled only when it is neither the scaled output nor the source.
                if (createBitmap !== createScaledBitmap && createBitmap !== bitmap) {
                    createBitmap.recycle()
                }
                CropResult(createScaledBitmap, rectF.left.toInt(), rectF.top.toInt(), width, height)
            } else {
                val createBitmap = Bitmap.createBitmap(
                    bitmap, rectF.left.toInt(), rectF.top.toInt(),
                    rectF.width().toInt(), rectF.height().toInt()
                )
                CropResult(
                    createBitmap, rectF.left.toInt(), rectF.top.toInt(),
                    rectF.width().toInt(), rectF.height().toInt()
                )
            }
        }
        if (cropResult != null) {
            val cutoutLayer = owner.layer
            val left = cutoutLayer.cutoutInfo?.cutoutRect?.left ?: 0
            val top = cutoutLayer.cutoutInfo?.cutoutRect?.top ?: 0
            // The crop offsets are added to the cutout rectangle's origin, which is 0 when absent;
            // for example, left 50 plus cropX 20 gives x 70.
            val x = left + cropResult.cropX
            val y = top + cropResult.cropY
            val width = cropResult.cropWidth
            val height = cropResult.cropHeight
            val maskCachePath = if (!cutoutLayer.maskCachePath.isNullOrEmpty()) {
                val loadBitmap = BitmapCacheHelper.getInstance().loadBitmap(cutoutLayer.maskCachePath)
                    ?: throw IllegalStateException("CutoutCropView load mask error")
                // After the native crop call, the loaded mask bitmap is cached again, and the
                // returned path is what the result carries. A failed load or cache throws
                // IllegalStateException.
                NativeLib.cropMaskBitmap(loadBitmap, x, y, width, height)
                BitmapCacheHelper.getInstance().cacheBitmap(loadBitmap, true) ?: throw IllegalStateException(
                    "CutoutCropView cache mask error"
                )
            } else null
            var outBitmap: Bitmap? = cropResult.bitmap
            if (cutoutLayer.isLightOn) {
                outBitmap = owner.filterProcessor.process(outBitmap!!, ContextEffect(owner.activity))
            }
            // The emitted width and height are the crop size, while the bitmap itself may have
            // been scaled to dstSize in ORIGIN mode.
            outBitmap?.let {
                val cropImageInfo = CropImageInfo(
                    it, x, y, cropResult.cropWidth, cropResult.cropHeight, maskCachePath
                )
                collector.emit(cropImageInfo)
            }
        }
    }
}
