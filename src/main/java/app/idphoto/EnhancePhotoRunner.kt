/*
 * Saves the bitmap to the app cache and returns whatever saveBitmapToCache gives back, possibly
 * null.
 */
package app.idphoto

import android.content.Context
import android.graphics.Bitmap
import app.bitmap3.BitmapHelper

class EnhancePhotoRunner(private val bitmap: Bitmap) {
    suspend operator fun invoke(context: Context): String? {
        return BitmapHelper.saveBitmapToCache(context, bitmap, false)
    }
}
