package app.cutout.enhance

import app.bitmap2.CacheInfo
import app.bitmap3.ToastHelper
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * Kind 0 expects a SaveDialogFragment target and a String value. Any other kind expects a
 * PhotoEnhanceActivity and a CacheInfo, so a wrong pairing fails on the cast.
 */
class DialogResultHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // SaveDialogFragment error -> dismiss loading & dialog, show toast
                val fragment = target as SaveDialogFragment<*>
                val msg = value as String
                // A detached fragment has no context or string resources, so the whole cleanup is
                // skipped.
                if (fragment.isAdded) {
                    fragment.dismissLoading(true)
                    fragment.activity?.applicationContext?.let {
                        ToastHelper.showSimpleToast(it, fragment.getString(R.string.key_network_error_try_later))
                    }
                    // State loss is allowed because this may run after the host has saved its
                    // state.
                    fragment.dismissAllowingStateLoss()
                }
            }

            else -> {
                // PhotoEnhanceActivity: hand the cached image to the eraser layout unless the activity is gone
                val activity = target as PhotoEnhanceActivity
                val cacheInfo = value as CacheInfo
                // A destroyed activity has no layout left to update.
                if (!activity.isDestroyed) {
                    activity.isProcessing = false
                    activity.eraserLayout?.updateFixedImage(cacheInfo, false)
                }
            }
        }
    }
}
