/*
 * Shows a toast after feedback is sent: the success text only when the result value is exactly
 * Boolean true, while any other value, including null, shows the error text.
 */
package app.cutout.enhance4

import android.content.Context
import app.bitmap3.ToastHelper
import app.error.Result
import com.melvovan.drararix.lib.base.R

class FeedbackResultHandler(private val context: Context) : Function1<Result<Any?>, Unit> {
    override fun invoke(result: Result<Any?>) {
        if (result.value == true) {
            ToastHelper.showSimpleToast(context, context.getString(R.string.key_feedback_success))
        } else {
            ToastHelper.showSimpleToast(context, context.getString(R.string.key_feedback_commit_error))
        }
    }
}
