/*
 * Saves the bitmap through BitmapHelper.saveBitmap with the activity, two true flags and null, and
 * returns the resulting Uri, which may be null.
 */
package app.cutout.enhance4

import android.graphics.Bitmap
import android.net.Uri
import app.bitmap3.BitmapHelper
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity

class SaveImageToGalleryAction(
    val activity: AiEnhanceResultActivity,
    val bitmap: Bitmap
) : suspend () -> Uri? {
    override suspend fun invoke(): Uri? {
        return BitmapHelper.saveBitmap(activity, bitmap, true, true, null)
    }
}
