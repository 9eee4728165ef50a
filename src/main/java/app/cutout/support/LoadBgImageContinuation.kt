/*
 * Builds a darkened, blurred background bitmap for the enhance loading overlay and shows it in the
 * overlay's blur image view. loadBgImage runs the nested helper on the IO dispatcher, where it
 * either downscales the overlay's existing bitmap or, when there is none, loads the image at uri
 * through Glide at a quarter of the size from BitmapUtils.getImageSize. The bitmap is tinted and
 * then blurred with radius 16. Any exception gives null, which clears the image view.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.lib.base.R
import imageutil.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBgImageContinuation(
    private val overlay: PhotoEnhanceLoadingOverlay,
    private val uri: Uri?
) {
    private class BlurBgBitmapContinuation(
        private val overlay: PhotoEnhanceLoadingOverlay,
        private val uri: Uri?
    ) {
        fun blur(): Bitmap? {
            return try {
                val bitmap = overlay.bitmap
                val bgBitmap = if (bitmap != null) {
                    BitmapUtils.scaleBitmap(600, bitmap)
                } else {
                    // When the overlay has no bitmap and uri is also null, uri!! throws, and the
                    // catch below turns that into a null result.
                    val screenSize = BitmapUtils.getImageSize(overlay.container.context, uri!!, 800)
                    if (screenSize == null) return null

                    // submit().get() blocks the calling thread until Glide finishes, so blur must
                    // not run on the main thread.
                    Glide.with(overlay.binding.blurBgIv)
                        .asBitmap()
                        .load(uri)
                        .submit(screenSize.width / 4, screenSize.height / 4)
                        .get()
                }

                // Darken the background before blurring it
                val canvas = Canvas(bgBitmap)
                // Canvas needs a mutable bitmap; if it is immutable, the constructor throws
                // IllegalStateException and blur returns null.
                canvas.drawColor(ContextCompat.getColor(overlay.container.context, R.color.color33000000))

                val out = Toolkit.blur(bgBitmap!!, 16)
                out
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    suspend fun loadBgImage() {
        val bgBitmap = withContext(Dispatchers.IO) {
            BlurBgBitmapContinuation(overlay, uri).blur()
        }
        Log.w("EnhanceLoadingLayout", "bgBitmap: $bgBitmap")
        // A null bitmap from a failed blur clears whatever the view showed.
        overlay.binding.blurBgIv.setImageBitmap(bgBitmap)
    }
}
