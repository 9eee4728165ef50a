/*
 * Decodes the source URI into a bitmap and, when the user config asks for it, verifies the image
 * with CutoutSdk. It then caches the bitmap and emits one EditedImage. Each failure throws, so
 * nothing is emitted unless every step succeeds.
 */
package app.translation

import android.net.Uri
import app.cutout.cache.BitmapCacheHelper
import app.cutout.model.EditedImage
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity
import cutout.CutoutSdk
import kotlinx.coroutines.flow.FlowCollector
import imageutil.BitmapUtils
import app.user.UserManager

class LoadSourceBitmapJob(
    private val activity: ImageTranslationActivity,
    private val uri: Uri
) {
    suspend operator fun invoke(collector: FlowCollector<EditedImage>) {
        val context = activity.applicationContext
        val bitmap = BitmapUtils.decodeSampledBitmap(context, uri, 2048, 0)
            ?: throw IllegalStateException("Decode source bitmap failed")

        // Verification runs only when needsRefresh is set; an exception from verifyImage
        // propagates before anything is cached.
        if (UserManager.Config.instance().needsRefresh) {
            CutoutSdk.Instance.instance().verifyImage(activity.applicationContext, bitmap)
        }

        // A null cache path throws, so every emitted EditedImage has a non-null cachePath.
        val localPath = BitmapCacheHelper.provider.get().cacheBitmap(bitmap, false, 14)
            ?: throw IllegalStateException("Cache source bitmap failed")

        collector.emit(
            EditedImage(
                bitmap = bitmap,
                cachePath = localPath,
                null
            )
        )
    }
}
