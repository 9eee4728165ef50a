/*
 * Loads the URI's bitmap through Glide, verifies it only when the user is pending refresh, caches
 * it, and emits one BitmapCache to the collector.
 */
package app.translation.ui

import android.net.Uri
import app.bitmap.BitmapCacheHelper
import app.bitmap3.BitmapHelper
import cutout.CutoutSdk
import app.cutout4.BitmapCache
import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity
import kotlinx.coroutines.flow.FlowCollector

class LoadSourceBitmapFlow(private val activity: ImageTranslationActivity, private val uri: Uri) {
    suspend operator fun invoke(collector: FlowCollector<BitmapCache>) {
        val context = activity.applicationContext
        // A null decode throws before any verification or caching runs, so the collector receives
        // nothing.
        val bitmap = BitmapHelper.loadBitmapWithGlide(context, uri, 2048, 0)
            ?: throw IllegalStateException("Decode source bitmap failed")

        if (UserManager.getInstance().isPendingRefresh) {
            CutoutSdk.getInstance().verifyImage(activity.applicationContext, bitmap)
        }

        val cachePath = BitmapCacheHelper.getInstance()
            .cacheBitmap(bitmap, false, 14)
            ?: throw IllegalStateException("Cache source bitmap failed")

        // Exactly one value is emitted per call, and the third field is left null.
        collector.emit(BitmapCache(originBitmap = bitmap, cachePath = cachePath, null))
    }
}
