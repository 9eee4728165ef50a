/*
 * Unpacks a triple ordered cutout, mask, origin into the sheet's manualCutoutView.
 */
package app.cutout.support

import android.graphics.Bitmap

/**
 * 把加载出的三张图设置到手动抠图视图上。
 */
class LoadImagesContinuation(private val value: Triple<Bitmap, Bitmap, Bitmap>, private val layout: ManualCutoutSheet) {
    fun applyImages() {
        val (cutoutBitmap, maskBitmap, originBitmap) = value
        layout.getBinding().manualCutoutView.setImageBitmap(cutoutBitmap)
        // setBitmaps takes the origin before the mask, the reverse of the triple's order.
        layout.getBinding().manualCutoutView.setBitmaps(originBitmap, maskBitmap)
    }
}
