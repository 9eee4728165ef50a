package app.account.login

import android.content.Context
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.zhy.http.okhttp.model.State

/** Shows a failed request's message, or a plain failure text for the kind of request. */
object ErrorDialogHelper {
    enum class ErrorType { DEFAULT, BINDER, REGISTER }

    fun showError(context: Context, state: State.Error, type: ErrorType = ErrorType.DEFAULT) {
        val message = state.errorMessage?.takeIf { it.isNotEmpty() }
            ?: context.getString(when (type) {
                ErrorType.BINDER -> R.string.account_bind_fail
                ErrorType.REGISTER -> R.string.account_register_fail
                else -> R.string.account_center_requestFail
            })
        ToastUtil.showSafe(context, message)
    }
}
