/*
 * Waits until the crop view has a real size, gives it the small bitmap and canvas it blurs into,
 * asks it to refresh the blurred background, then unregisters itself.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.view.ViewTreeObserver
import com.melvovan.drararix.module.cutout.view.CropImageView
import kotlin.math.ceil

/**
 * 布局完成后按 1/16 尺寸创建模糊背景位图
 */
class CropImageLayoutListener(private val view: CropImageView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val blurWidth = view.width / 16.0f
        val blurHeight = view.height / 16.0f
        // An unmeasured view gives zero; returning early keeps the listener registered, so it
        // tries again on the next layout pass.
        if (blurWidth <= 0.0f || blurHeight <= 0.0f) return
        // Rounds up, so a 1080×1917 view gives 67.5×119.8, stored as 68×120.
        view.blurBitmap = Bitmap.createBitmap(ceil(blurWidth).toInt(), ceil(blurHeight).toInt(), Bitmap.Config.ARGB_8888)
        view.blurCanvas = BitmapCanvas(view.blurBitmap!!)
        view.refreshBlurBackground()
        // Removed only after success, so later layouts never replace the bitmap.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
