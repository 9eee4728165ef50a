package app.cutout.painting

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity

class SourceImageLoadListener(
    val activity: AiFacePortraitResultActivity,
    val imageUrl: String
) : t3.g<Bitmap> {
    override fun c(
        exception: d3.r_2?,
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
        dataSource: b3.a_2?
    ) {
    }
}
