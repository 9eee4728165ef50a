/*
 * Turns the editor's current manual cutout into at most one ManualCutoutInfo for the collector.
 * All work runs inside run on the manualCutoutView, and a null result from that block means
 * nothing is emitted. A missing cutout or a crop rect without four entries ends quietly, while a
 * failed cache write throws IllegalStateException.
 */
package app.cutout.support

import android.graphics.Bitmap
import app.bitmap.BitmapCacheHelper
import com.melvovan.drararix.libnative.NativeLib
import kotlinx.coroutines.flow.FlowCollector

/**
 * 裁切手动抠图结果并缓存蒙版（全屏时也缓存裁切后的抠图），然后发出 ManualCutoutInfo。
 */
class ProcessManualCutoutContinuation(private val layout: EditorHolder) {
    suspend fun process(collector: FlowCollector<ManualCutoutInfo>) {
        layout.binding.manualCutoutView.run {
            val cutoutBitmap =
                cutoutBitmap ?: return@run null
            // The rect holds x, y, width and height, since rect[2] and rect[3] are compared with
            // the bitmap's size and passed as createBitmap's width and height.
            val rect = NativeLib.cropPNGImageBitmap(cutoutBitmap)
            if (rect.size != 4) return@run null
            // 裁切抠图
            val resultBitmap = if (
                rect[0] == 0 && rect[1] == 0 && rect[2] == cutoutBitmap.width && rect[3] == cutoutBitmap.height
            ) cutoutBitmap else cutoutBitmap.run {
                // A rect covering the whole bitmap reuses it: on 800x600, the rect 0,0,800,600
                // skips the copy, while 10,20,300,400 makes a 300x400 sub-bitmap.
                Bitmap.createBitmap(this, rect[0], rect[1], rect[2], rect[3])
            }
            // The mask is built from the uncropped cutoutBitmap, not from resultBitmap.
            val mask = NativeLib.convertCutoutToMask(cutoutBitmap)
            val maskCachePath = BitmapCacheHelper.cacheBitmap(
                BitmapCacheHelper.instance,
                mask,
                true,
                10
            ) ?: throw IllegalStateException("getManualCutoutInfo cache mask error")
            // Outside full screen, cutoutPath stays null and only the mask is cached.
            val superImageCachePath = if (layout.isFullScreen) {
                BitmapCacheHelper.cacheBitmap(
                    BitmapCacheHelper.instance,
                    resultBitmap,
                    true,
                    10
                ) ?: throw IllegalStateException("getManualCutoutInfo cache cutout error")
            } else null
            // left and top carry the crop offset of resultBitmap within the uncropped cutout.
            return@run ManualCutoutInfo(
                resultBitmap,
                left = rect[0],
                top = rect[1],
                maskCachePath,
                cutoutPath = superImageCachePath
            )
        }?.let { manualCutoutInfo ->
            collector.emit(manualCutoutInfo)
        }
    }
}
