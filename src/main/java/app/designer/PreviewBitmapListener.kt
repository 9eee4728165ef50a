/*
 * Retries the preview image after each failed Glide load by counting the failure on the activity
 * and posting another loadImage call.
 */
package app.designer

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity

/** A failed load of the previewed picture is tried again, up to the screen's retry limit. */
class PreviewBitmapListener(private val activity: DesignerImagePreviewActivity) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // The count rises before the retry is posted, so loadImage sees the new count when it
        // runs.
        activity.loadRetryCount++
        activity.binding.resultImageIv.post { activity.loadImage() }
        // Returning false lets Glide still pass the failure on to its target.
        return false
    }

    /**
     * Returning false leaves the loaded bitmap to reach the target as usual.
     */
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
