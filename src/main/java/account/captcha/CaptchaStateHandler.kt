package account.captcha

import com.pelnemex.common.logger.Logger
import com.zhy.http.okhttp.model.State

// As the other verify model's state observer (AccountSecurityViewModel, app.studio.MultiActionHandler kind 1): errors are logged with the account.
class CaptchaStateHandler(private val viewModel: CaptchaViewModel) : (State?) -> Unit {
    override fun invoke(state: State?) {
        if (state is State.Error) Logger.d("AccountVerifyViewModel", "verify error account=${viewModel.email}, error=$state")
    }
}
