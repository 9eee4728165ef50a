package app.cutout.enhance

import app.bitmap2.CacheInfo
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * Uses the same kind pairing as DialogResultHandler, but touches the target without checking that
 * it is still attached or alive.
 */
class SaveResultHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as SaveDialogFragment<*>
                val msg = value as String
                fragment.dismissLoading(true)
                Logger.e(fragment.simpleName, "saveType: ${0}, onSaveImage error: $msg")
            }

            else -> {
                val activity = target as PhotoEnhanceActivity
                val cacheInfo = value as CacheInfo
                activity.isProcessing = false
                // Passes true here, where the dialog path passes false.
                activity.eraserLayout?.updateFixedImage(cacheInfo, true)
            }
        }
    }
}
