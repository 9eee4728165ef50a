/*
 * Decodes the photo enhance screen's source uri with BitmapUtils.decodeSampled and returns the
 * bitmap. It throws IllegalStateException when the uri is missing or decoding yields null. For a
 * user whose subscription is canceled, the bitmap is first passed to the SDK's verifyImage.
 */
package app.cutout.enhance

import android.graphics.Bitmap
import app.user.UserManager
import imageutil.BitmapUtils
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import cutout.CutoutSdk

class LoadSourceImageCoroutine(private val activity: PhotoEnhanceActivity) {
    suspend operator fun invoke(): Bitmap {
        val uri = activity.sourceUri ?: throw IllegalStateException("Image uri is null")
        val bitmap = BitmapUtils.decodeSampled(activity.applicationContext, uri, 2048, 0)
            ?: throw IllegalStateException("Decode bitmap failed")

        if (UserManager.current().isSubscriptionCanceled) {
            CutoutSdk.current().verifyImage(activity.applicationContext, bitmap)
        }

        return bitmap
    }
}
