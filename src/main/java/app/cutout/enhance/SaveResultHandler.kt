/*
 * Same kind switch as DialogResultHandler. Kind 0 goes to SaveErrorHandler. Any other kind updates
 * the eraser layout with true and does not check whether the activity is destroyed.
 */
package app.cutout.enhance

import app.bitmap2.CacheInfo
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class SaveResultHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> SaveErrorHandler(target as SaveDialogFragment<*>).invoke(value)

            else -> {
                val activity = target as PhotoEnhanceActivity
                val cacheInfo = value as CacheInfo
                activity.aiEraserLayout?.updateFixedImage(cacheInfo, true)
            }
        }
    }
}
