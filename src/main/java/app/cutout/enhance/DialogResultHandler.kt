/*
 * Picks one of two actions for a result, depending on kind. Kind 0 passes the value to
 * DeductErrorHandler for a SaveDialogFragment. Any other kind treats target as a
 * PhotoEnhanceActivity and value as a CacheInfo.
 */
package app.cutout.enhance

import app.bitmap2.CacheInfo
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class DialogResultHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> DeductErrorHandler(target as SaveDialogFragment<*>).invoke(value)

            else -> {
                // PhotoEnhanceActivity: hand the cached image to the eraser layout unless the activity is gone
                val activity = target as PhotoEnhanceActivity
                // Both casts throw if target or value does not match the kind. The image goes to
                // the eraser layout with false, and only while the activity is alive.
                val cacheInfo = value as CacheInfo
                if (!activity.isDestroyed) {
                    activity.aiEraserLayout?.updateFixedImage(cacheInfo, false)
                }
            }
        }
    }
}
