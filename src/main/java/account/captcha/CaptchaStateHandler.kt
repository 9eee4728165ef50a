package account.captcha

import com.pelnemex.common.logger.Logger
import com.zhy.http.okhttp.model.State

class CaptchaStateHandler(private val viewModel: CaptchaViewModel) : (State) -> Unit {
    override fun invoke(state: State) = Logger.d(viewModel.className, "captcha state: $state")
}
