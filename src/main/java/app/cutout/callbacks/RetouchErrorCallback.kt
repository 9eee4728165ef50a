/*
 * Handles a failed retouch. It clears the helper's processing flag and its loading indicator, then
 * unwraps a CutoutException to its inner exception.
 */
package app.cutout.callbacks

import app.cutout2.CutoutException
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import imageutil.showToastWithBackground
import paymentapi.PaymentApiException

internal class RetouchErrorCallback(private val activity: CutoutActivity) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        val retouch = activity.imageRetouchHelper
        retouch?.isProcessing = false
        retouch?.binding?.fixImageView?.setLoading(false)

        var cause: Throwable? = throwable
        if (cause is CutoutException) {
            cause = cause.exception
        }
        // Only a PaymentApiException with code 15030 goes to onRetouchLimitReached. Every other
        // error shows the generic toast, including a CutoutException whose inner exception is
        // null.
        if (cause is PaymentApiException && cause.code == 15030) {
            activity.onRetouchLimitReached()
        } else {
            showToastWithBackground(activity.applicationContext, activity.getString(R.string.key_process_error))
        }
    }
}
