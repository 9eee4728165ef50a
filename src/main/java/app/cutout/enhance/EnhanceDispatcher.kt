/*
 * Routes a single-value callback to one of two targets, chosen by the kind fixed at construction.
 * Both the target and the value are cast without checks, so a target or value of the wrong type
 * for the kind throws ClassCastException.
 */
package app.cutout.enhance

import android.graphics.Bitmap
import brabeto.BrabeToFragment
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

// Kind 0 starts enhancing a loaded bitmap; any other kind refreshes the designer's points.
class EnhanceDispatcher(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as PhotoEnhanceActivity
                val bitmap = value as Bitmap
                // The loading flag is cleared before the enhance request starts. The request
                // passes null and false as its middle arguments and sends results to the
                // activity's enhanceCallback.
                activity.isImageLoading = false
                activity.enhanceViewModel
                    .enhanceImage(activity, bitmap, null, false, activity.enhanceCallback)
            }
            else -> {
                val fragment = target as BrabeToFragment
                fragment.updatePointsDisplay()
            }
        }
    }
}
