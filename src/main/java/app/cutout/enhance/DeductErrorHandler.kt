package app.cutout.enhance

import app.bitmap3.ToastHelper
import com.melvovan.drararix.lib.base.R

/**
 * The points for a save could not be deducted: the loading overlay goes, a network error toast
 * shows and the sheet closes.
 */
class DeductErrorHandler(private val fragment: SaveDialogFragment<*>) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A detached fragment has no context or string resources, so the whole cleanup is
        // skipped.
        if (fragment.isAdded) {
            fragment.dismissLoading(true)
            fragment.activity?.applicationContext?.let {
                ToastHelper.showSimpleToast(it, fragment.getString(R.string.key_network_error_try_later))
            }
            // State loss is allowed because this may run after the host has saved its state.
            fragment.dismissAllowingStateLoss()
        }
    }
}
