/*
 * Builds one of four values, chosen by the type code, from an arg that must be of the matching
 * class, or the cast throws. Type 0 gives the big star icon as a bitmap, or null if the drawable
 * is missing. Type 1 gives a background-colour adapter, type 2 an ImageEditResult, and any other
 * code clears an activity field and returns Unit.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.cutout.BgColorAdapter
import app.cutout.ui.ColorFragment
import app.cutout.ui.PairActionCallback
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import imageedit.ImageEditResult
import render.GlRenderer

class EnhanceAssetSupplier(
    val arg: Any?,
    val type: Int
): Function0<Any?> {

    override fun invoke(): Any? {
        return when(type) {
            0 -> {
                val context = (arg as Context)
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.cutout_ic_star_big
                )?.toBitmap()
            }
            1 -> {
                val fragment = (arg as ColorFragment)
                // The adapter's callback wraps the fragment with code 0, so adapter events are
                // routed back to this fragment.
                BgColorAdapter(
                    callback = PairActionCallback(fragment, 0)
                )
            }
            2 -> {
                val renderer = arg as GlRenderer
                // Takes the renderer's current surface width and height at call time.
                ImageEditResult(renderer.surfaceWidth, renderer.surfaceHeight)
            }
            else -> {
                val activity = arg as PhotoEnhanceActivity
                // Only a side effect: it drops the activity's pending handle reference.
                activity.pendingHandle = null
                Unit
            }
        }
    }
}
