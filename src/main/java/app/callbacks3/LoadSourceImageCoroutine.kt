/*
 * Loads the activity's source image as one flow step. It decodes the image URI, optionally
 * verifies the bitmap through CutoutSdk, caches it, then emits a single EditedImage holding the
 * bitmap, the cache path and null. A missing URI, failed decode or failed cache throws
 * IllegalStateException, which ends the flow without emitting.
 */
package app.callbacks3

import app.cutout.model.EditedImage
import app.user.UserManager
import bitmapcache.BitmapCache
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity
import cutout.CutoutSdk
import imageutil.BitmapUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<EditedImage>.loadSourceImageCoroutine(activity: AIExtenderActivity) {
    val uri = activity.imageUri ?: throw IllegalStateException("Image uri is null")
    val applicationContext = activity.getApplicationContext()
    val bitmap =
        BitmapUtils.decodeBitmap(
            applicationContext,
            uri,
            2048,
            0
        )
            ?: throw IllegalStateException("Decode bitmap failed")
    // Verification runs only when the user manager's flag is set. It runs before caching, so if
    // the call throws, nothing is cached or emitted.
    if (UserManager.companion.getInstance().verifyEnabled) {
        CutoutSdk.Instance
            .getInstance()
            .verifyImage(applicationContext, bitmap)
    }
    val cacheAsPng = activity.cacheAsPng
    val cachePath =
        BitmapCache.companion
            .getInstance()
            .cacheBitmap(applicationContext, bitmap, cacheAsPng)
            ?: throw IllegalStateException("Cache bitmap failed")
    return emit(
        EditedImage(
            bitmap,
            cachePath,
            null
        )
    )
}
