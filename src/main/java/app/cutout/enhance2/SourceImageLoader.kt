/*
 * Decodes the activity's image uri into a bitmap, passing 2048 and 0 to the decoder. When the user
 * manager reports enabled, it also sets that bitmap as the cutout SDK's source.
 */
package app.cutout.enhance2

import android.graphics.Bitmap
import cutout.CutoutSdk
import app.user.UserManager
import app.bitmap3.BitmapHelper
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class SourceImageLoader(private val activity: PhotoEnhanceActivity) {
    public suspend fun load(): Bitmap {
        // A missing uri or a failed decode throws IllegalStateException through error, so callers
        // never receive a null bitmap.
        val imageUri = activity.imageUri ?: error("Image uri is null")
        val bitmap = BitmapHelper.decodeBitmap(activity.applicationContext, imageUri, 2048, 0)
            ?: error("Decode bitmap failed")
        if (UserManager.getInstance().enabled) {
            CutoutSdk.getInstance().setSourceBitmap(activity.applicationContext, bitmap)
        }
        return bitmap
    }
}
