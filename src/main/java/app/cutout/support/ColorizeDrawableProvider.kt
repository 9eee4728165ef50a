/*
 * Each invoke loads the resource again, and the result type depends on kind, so callers must cast
 * to match.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.melvovan.drararix.module.cutout.R

// 0：星星图标（转换为 Bitmap）；其他：颜色拾取图标的 Drawable
class ColorizeDrawableProvider(private val context: Context, private val kind: Int) : () -> Any? {

    override fun invoke() = when (kind) {
        0 -> {
            // The safe call gives null instead of a bitmap when no drawable is returned.
            AppCompatResources.getDrawable(context, R.drawable.cutout_ic_star_big)?.toBitmap()
        }
        else -> {
            // This branch returns a Drawable, not a Bitmap.
            AppCompatResources.getDrawable(context, R.drawable.cutout_ic_color_picker)
        }
    }
}
