/*
 * Builds a drawing resource on demand when invoked, chosen by kind. A kind of 0 returns a paint
 * with a fill color and a blurred shadow. Any other value returns the small star drawable as a
 * bitmap, or null if the drawable does not load.
 */
package app.cutout.internal

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.cutout.cache.PaintFactory
import com.melvovan.drararix.lib.base.R

class ResourceFactory(
    val context: Context,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            PaintFactory.create(Paint.ANTI_ALIAS_FLAG, true).apply {
                color = ContextCompat.getColor(context, R.color.colorF7F8FA)
                // The shadow radius is 10 dp plus 0.5 px, for example 30.5 at density 3, and it
                // has zero offsets so it spreads evenly.
                setShadowLayer(
                    Resources.getSystem().displayMetrics.density * 10 + 0.5f,
                    0f,
                    0f,
                    ContextCompat.getColor(context, R.color.color298C8B99)
                )
            }
        }

        else -> {
            AppCompatResources.getDrawable(context, R.drawable.cutout_ic_star_small)?.toBitmap()
        }
    }
}
