/*
 * Clears the activity's loading flag and applies a retouch result to its AI eraser host, if one
 * exists. Results that arrive after the activity is destroyed are dropped.
 */
package app.cutout.enhance

import bitmapcache.RetouchResult
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class EnhanceResultHandler(private val activity: PhotoEnhanceActivity) : (RetouchResult) -> Unit {
    override fun invoke(result: RetouchResult) {
        if (activity.isDestroyed()) {
            return
        }
        activity.isLoading = false
        val aiEraserHost = activity.aiEraserHost
        if (aiEraserHost != null) {
            aiEraserHost.applyResult(result, false)
        }
    }
}
