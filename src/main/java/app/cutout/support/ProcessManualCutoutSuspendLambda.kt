/*
 * Turns the manual cutout view's bitmap into a ManualCutoutInfo and emits it to the flow. Nothing
 * is emitted when there is no bitmap or when the native bounds call returns other than four
 * values. A failure to cache a bitmap throws IllegalStateException out of this suspend call.
 */
package app.cutout.support

import android.graphics.Bitmap
import app.bitmap.BitmapCacheHelper
import com.melvovan.drararix.libnative.NativeLib
import kotlinx.coroutines.flow.FlowCollector

suspend fun processManualCutout(
    flow: FlowCollector<ManualCutoutInfo?>,
    sheet: ManualCutoutSheet
) {
    val manualCutoutView = sheet.getBinding().manualCutoutView

    val newInstance: ManualCutoutInfo?
    val allowExit = sheet.allowExit
    manualCutoutView.run {
        newInstance = this.cutoutBitmap?.let { bitmap ->
            val cropPNGImageBitmap = NativeLib.cropPNGImageBitmap(bitmap)
            // The four values are used as x, y, width and height. When they cover the whole
            // bitmap, the bitmap is reused uncropped; otherwise 10, 20, 300, 400 on a 500x600
            // bitmap copies the 300x400 area at (10, 20).
            if (cropPNGImageBitmap.size == 4) {
                val newBitmap = if (cropPNGImageBitmap[0] == 0 &&
                    cropPNGImageBitmap[1] == 0 &&
                    cropPNGImageBitmap[2] == bitmap.width &&
                    cropPNGImageBitmap[3] == bitmap.height
                ) {
                    bitmap
                } else {
                    Bitmap.createBitmap(
                        bitmap,
                        cropPNGImageBitmap[0],
                        cropPNGImageBitmap[1],
                        cropPNGImageBitmap[2],
                        cropPNGImageBitmap[3]
                    )
                }
                val cutoutMask = NativeLib.convertCutoutToMask(bitmap)
                val maskPath = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), cutoutMask, true)
                    ?: throw IllegalStateException("getManualCutoutInfo cache mask error")
                // The cropped cutout is cached only when allowExit is true; otherwise originPath
                // stays null.
                var originPath: String? = null
                if (allowExit) {
                    originPath = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), newBitmap, true)
                        ?: throw IllegalStateException("getManualCutoutInfo cache cutout error")
                }
                ManualCutoutInfo(
                    newBitmap,
                    cropPNGImageBitmap[0],
                    cropPNGImageBitmap[1],
                    maskPath,
                    originPath
                )
            } else {
                null
            }
        }
    }
    newInstance?.let {
        flow.emit(it)
    }
}
