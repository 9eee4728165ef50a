/*
 * Decodes an image off the main thread and sizes the GL surface to fit the screen without changing
 * its aspect ratio. It then gives the bitmap and the current whitening filter to the surface.
 * After that it starts the progress view and calls onWhiteningFinished(false) one second later. If
 * decoding yields null, it returns without touching the UI.
 */
package app.callbacks

import android.content.res.Resources
import android.net.Uri
import app.file.ScreenUtils
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.cutout.ui.whitening.ImageWhiteningActivity
import imageutil.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WhiteningImageLoader(
    private val activity: ImageWhiteningActivity,
    private val imageUri: Uri
) {
    suspend operator fun invoke() {
        val bitmap = withContext(Dispatchers.IO) {
            BitmapUtils.decodeBitmap(imageUri, 4096, 4)
        } ?: return

        // Fit the image inside the screen, keeping its aspect ratio
        val padding = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        var scaledWidth = ScreenUtils.getScreenWidth() - padding
        // At density 3 the padding is 48. On a 1080x1920 screen a 2000x4000 bitmap first gets
        // width 1032 and height 2064. That height is over 1872, so the height becomes 1872 and the
        // width becomes 936, using integer division.
        var scaledHeight = scaledWidth * bitmap.height / bitmap.width
        if (scaledHeight > ScreenUtils.getScreenHeight() - padding) {
            scaledHeight = ScreenUtils.getScreenHeight() - padding
            scaledWidth = scaledHeight * bitmap.width / bitmap.height
        }

        activity.binding.apply {
            val params = glSurfaceView.layoutParams
            params.width = scaledWidth
            params.height = scaledHeight
            glSurfaceView.layoutParams = params

            // Keeps the decoded bitmap's own dimensions, not the scaled view size.
            activity.imageWidth = bitmap.width
            activity.imageHeight = bitmap.height
            glSurfaceView.setImageBitmap(bitmap)
            glSurfaceView.setFilter(activity.whiteningEffect.value)

            coverImage.setVisibleOnMainThread(false)
            val params2 = coverImage.layoutParams
            params2.width = glSurfaceView.measuredWidth
            params2.height = glSurfaceView.measuredHeight
            whiteProgressView.start()
            // The callback runs on the main thread through the root view's queue, one second after
            // the progress view starts.
            rootView.postDelayed({
                activity.onWhiteningFinished(false)
            }, 1000L)
        }
    }
}
