package app.cutout.painting

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity

class SourceImageLoadListener(
    val activity: AiFacePortraitResultActivity,
    val imageUrl: String
) : com.bumptech.glide.request.RequestListener<Bitmap> {
    override fun c(
        exception: com.bumptech.glide.load.engine.GlideException?,
        target: u3.i<Bitmap>?
    ) {
        exception?.printStackTrace()
        // Each failure counts the attempt before reloading the same URL, so loadResultImage sees
        // the updated retryCount.
        activity.retryCount++
        activity.loadResultImage(imageUrl)
    }

    override fun e(
        resource: Bitmap?,
        model: Any?,
        dataSource: com.bumptech.glide.load.DataSource?
    ) {
    }
}
