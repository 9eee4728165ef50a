package app.cutout.coroutine

import android.content.Context
import app.error.Result
import com.melvovan.drararix.lib.base.R
import imageutil.ToastUtils

/** Result of sending the cutout error log: a toast says whether the feedback was sent. */
class GoogleLoginErrorHandler(private val context: Context, private val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        val sent = result.success == true
        val text = if (sent) R.string.key_feedback_send_success else R.string.key_feedback_send_failed
        ToastUtils.showToastWithBackground(context, context.getString(text))
    }
}
