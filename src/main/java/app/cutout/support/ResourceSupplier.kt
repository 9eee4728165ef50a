/*
 * Returns, by kind, a download icon bitmap, a new photo wall adapter bound to an album fragment,
 * or a paint that copies a shadow layout's background color and shadow settings; target must be
 * the type each kind casts it to.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.cutout.cache.PaintFactory
import app.cutout.ui.CutoutAlbumFragment
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.view.ShadowConstraintLayout
import photo.picker.listeners.PhotoWallAdapter

class ResourceSupplier(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> AppCompatResources.getDrawable(target as Context, R.drawable.ic_download)?.toBitmap()
        1 -> PhotoWallAdapter(target as CutoutAlbumFragment)
        else -> {
            val drawable = target as ShadowConstraintLayout
            // Radius, both offsets and the shadow color pass through from the layout unchanged.
            PaintFactory.create(1, true).apply {
                color = drawable.bgColor
                setShadowLayer(drawable.shadowRadius, drawable.shadowOffsetX, drawable.shadowOffsetY, drawable.shadowColor)
            }
        }
    }
}
