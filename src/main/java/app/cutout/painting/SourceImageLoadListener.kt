/*
 * A Glide listener for the result image. On failure it prints the exception, increments the
 * screen's retryCount and calls loadResultImage again with the same URL.
 */
package app.cutout.painting

import android.graphics.Bitmap
import com.bumptech.glide.request.target.Target
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity

class SourceImageLoadListener(
    val activity: AiFacePortraitResultActivity,
    val imageUrl: String
) : com.bumptech.glide.request.RequestListener<Bitmap> {
    override fun onLoadFailed(
        exception: com.bumptech.glide.load.engine.GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        exception?.printStackTrace()
        activity.retryCount++
        activity.loadResultImage(imageUrl)
        // Returning false in both callbacks lets Glide go on to deliver the error or resource to
        // the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: com.bumptech.glide.load.DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
