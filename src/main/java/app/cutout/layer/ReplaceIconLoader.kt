/*
 * Kind 0 loads the replace-image icon as a Bitmap, or null if the drawable is missing; kind 1
 * clears CutoutActivity.activePopup; any other kind runs the function target; both of these return
 * Unit.
 */
package app.cutout.layer

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class ReplaceIconLoader(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            AppCompatResources.getDrawable(
                (target as LayerItem).parentView.context, R.drawable.cutout_ic_replace_image
            )?.toBitmap()
        }

        1 -> {
            (target as CutoutActivity).activePopup = null
        }
        else -> {
            (target as () -> Any?).invoke()
            Unit
        }
    }
}
