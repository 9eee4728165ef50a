package app.studio

import androidx.lifecycle.Observer
import app.account.EmailRegisterViewModel
import app.account.log.LoginLogger
import com.zhy.http.okhttp.model.State

/**
 * Kind 1: the reset screen's verify state. A failed verify is logged as a
 * failed login by its type, as ThirdPartyLogin's state observer logs its platform's.
 */
class ResetVerifyStateObserver(private val target: Any, private val kind: Int) : Observer<State?> {
    override fun onChanged(value: State?) {
        val viewModel = target as EmailRegisterViewModel
        if (value is State.Error) {
            LoginLogger.logLoginFailure("ResetCaptchaVerifyFragment", viewModel.type.orEmpty(), "api_error",
                value.status.toString(), value.errorMessage ?: "", value.httpResponseCode.toString())
        }
    }
}
