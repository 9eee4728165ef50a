/*
 * A Glide transformation whose cache key, equality and hash depend only on the radius, so two
 * instances with the same radius share cached results.
 */
package transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds the corners of a Glide-loaded bitmap by the given radius in pixels. */
class ImageTransformation(private val radius: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key joins the class name and the radius; for example, radius 12 gives
        // transformation.ImageTransformation12.
        messageDigest.update("transformation.ImageTransformation$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is ImageTransformation && other.radius == radius

    override fun hashCode() = radius
}
