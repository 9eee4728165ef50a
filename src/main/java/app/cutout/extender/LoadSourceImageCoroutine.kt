/*
 * Prepares the extender's source image as a single BitmapCache emitted into a flow.
 */
package app.cutout.extender

import app.bitmap2.GlideCacher
import app.bitmap3.BitmapHelper
import cutout.CutoutSdk
import app.cutout4.BitmapCache
import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity
import kotlinx.coroutines.flow.FlowCollector

// AIExtenderActivity 加载源图片
class LoadSourceImageCoroutine(val activity: AIExtenderActivity) {
    /**
     * Throws IllegalStateException if there is no uri, decoding fails or caching fails, so the
     * flow emits nothing in those cases. Image verification runs only when UserManager reports
     * isEnabled.
     */
    suspend fun FlowCollector<BitmapCache>.loadSourceImage() {
        val uri = activity.imageUri ?: throw IllegalStateException("Image uri is null")
        val ctx = activity.applicationContext

        val bitmap = BitmapHelper.loadBitmapWithGlide(ctx, uri, 2048, 0)
            ?: throw IllegalStateException("Decode bitmap failed")

        if (UserManager.getInstance().isEnabled) {
            CutoutSdk.getInstance().verifyImage(ctx, bitmap)
        }

        val cachePath = GlideCacher.getInstance().cacheBitmap(ctx, bitmap, activity.isSupportedImage)
            ?: throw IllegalStateException("Cache bitmap failed")

        // The third BitmapCache field is always null here.
        emit(BitmapCache(bitmap, cachePath, null))
    }
}
