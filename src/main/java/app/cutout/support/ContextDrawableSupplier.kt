/*
 * Returns a resource by kind: the broken-image Drawable itself for kind 0, and for any other kind
 * the big star drawable as a Bitmap, or null if it is not found.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.melvovan.drararix.lib.base.R

internal class ContextDrawableSupplier(
    private val context: Context,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Unlike the other branch, this yields a Drawable, not a Bitmap.
        0 -> AppCompatResources.getDrawable(context, R.drawable.ic_broken_image)
        else -> AppCompatResources.getDrawable(context, R.drawable.cutout_ic_star_big)?.toBitmap()
    }
}
