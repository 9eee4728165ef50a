/*
 * Debug-logs each register error state with the e-mail the model holds at that moment, which may
 * still be null.
 */
package account.captcha

import androidx.lifecycle.Observer
import com.pelnemex.common.logger.Logger
import com.zhy.http.okhttp.model.State

/** Logs a failed register request of an [AccountViewModel]. */
class RegisterErrorLogger(private val viewModel: AccountViewModel) : Observer<State?> {
    override fun onChanged(value: State?) {
        // Loading, success and null states are skipped.
        if (value is State.Error) {
            Logger.d("AccountRegisterViewModel", "register error account=" + viewModel.email + ", error=" + value)
        }
    }
}
