/*
 * Runs the phone-binding request through OneKeyBindViewModel once the bind parameters are
 * available. With a non-empty oauthId it marks the view model as binding and runs OauthParamsTask
 * on the short thread pool. Otherwise it calls bindPhoneOneKey with userId and apiToken.
 */
package account.binding

import app.account.OauthParamsTask
import app.account.OneKeyBindViewModel
import com.pelnemex.common.Thread.ThreadManager

/**
 * viewModel is Lazy, so the view model is resolved only when invoke first reads it.
 */
class BindPhoneAction(
    private val oauthId: String,
    private val userId: String,
    private val apiToken: String,
    private val viewModel: Lazy<OneKeyBindViewModel>
) : Function2<String, MutableMap<String, String>, Unit> {
    override fun invoke(
        phone: String,
        bindParams: MutableMap<String, String>
    ) {
        if (oauthId.isNotEmpty()) {
            // 使用一键登录绑定手机号
            viewModel.value.bindAction = "bindPhoneOneKey"
            oauthId.takeIf { it.isNotEmpty() }?.let {
                viewModel.value.bindMode = true
                // The task runs on a pool thread and gets the view model, the oauthId and the
                // bindParams map.
                ThreadManager.getShortPool().execute(
                    OauthParamsTask(viewModel.value, it, bindParams)
                )
            }
        } else {
            // Without an oauthId, the account is identified by userId and apiToken instead.
            viewModel.value.bindPhoneOneKey(userId, apiToken, bindParams, bindMode = true)
        }
    }
}
