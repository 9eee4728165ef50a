/*
 * Loads the image at the given URI, optionally verifies it, caches it and emits exactly one
 * EditedImage holding the bitmap and its cache key.
 */
package app.repair

import android.net.Uri
import app.cutout.cache.BitmapCacheHelper
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity
import imagecheck.ImageChecker
import kotlinx.coroutines.flow.FlowCollector
import app.cutout.model.EditedImage
import app.user.UserManager
import imageutil.BitmapUtils

class LoadInitialImageFlow(
    val activity: NorneRenActivity,
    val uri: Uri,
) {
    
    suspend operator fun invoke(collector: FlowCollector<EditedImage>) {
        // A null bitmap here, or a null cache key below, throws IllegalStateException, so the
        // collector receives no value.
        val bitmap = BitmapUtils.loadBitmap(activity, uri, 2048, 0)
            ?: throw IllegalStateException("Load image failed")
        
        // Verification runs only while the user manager reports needsRefresh.
        if (UserManager.getInstance().needsRefresh) {
            ImageChecker.getInstance().verifyImage(activity.applicationContext, bitmap)
        }
        
        val cacheKey = BitmapCacheHelper.getInstance().cacheBitmap(bitmap)
            ?: throw IllegalStateException("Cache bitmap failed")
        
        val editedImage = EditedImage(bitmap, cacheKey, null)
        collector.emit(editedImage)
    }
}
