/*
 * Applies a loaded source image to the extender activity.
 */
package app.cutout.extender

import app.cutout4.BitmapCache
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity

// AIExtenderActivity 加载源图片成功处理
class LoadSourceImageSuccessHandler(val activity: AIExtenderActivity) {
    /**
     * Clears the loading overlay and processing flag. It sets the target size to the bitmap's own
     * pixel size, shows the bitmap on the canvas and refreshes the generate button last.
     */
    suspend fun handleResult(result: BitmapCache) {
        activity.loadingOverlay?.fadeOutAndRemove()
        activity.loadingOverlay = null
        activity.isProcessing = false

        activity.targetWidth = result.bitmap.width
        activity.targetHeight = result.bitmap.height

        activity.getBinding().aiExtenderCanvasView.setImageBitmap(result.bitmap)
        activity.updateGenerateButton()
    }
}
