/*
 * Loads the image on the IO dispatcher at a quarter of the size reported by BitmapUtils, washes it
 * with a translucent overlay colour and blurs it. The result is then shown in the error layout's
 * background view. Any failure or missing size yields null, which clears that view's image.
 */
package app.cutout.support

import android.graphics.Canvas
import android.net.Uri
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.lib.base.R
import imageutil.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun photoErrorBlurCoroutine(host: ErrorLayoutHolder, imageUri: Uri) {
    val blurBitmap = withContext(Dispatchers.IO) {
        try {
            val context = host.parent.context
            // When the size lookup returns null, the whole block yields null and no load happens.
            BitmapUtils.getImageSizeOrNull(context, imageUri, 800)?.let { size ->
                Glide.with(host.binding.blurBgIv)
                    .asBitmap()
                    .load(imageUri)
                    .submit(size.width / 4, size.height / 4)
                    .get()
                    .apply {
                        // Draws straight onto the bitmap Glide returned, so the fill covers the
                        // whole decoded image before blurring.
                        val canvas = Canvas(this)
                        canvas.drawColor(
                            ContextCompat.getColor(
                                host.parent.context,
                                R.color.color99FFFFFF
                            )
                        )
                    }
                    .let { bitmap ->
                        Toolkit.blur(bitmap, 16)
                    }
            }
        } catch (e: Exception) {
            // Every exception is swallowed here, so the caller only ever sees a bitmap or null.
            e.printStackTrace()
            null
        }
    }
    // Runs back in the caller's context after withContext, so this must be called from a
    // main-thread scope to touch the view.
    host.binding.blurBgIv.setImageBitmap(blurBitmap)
}
