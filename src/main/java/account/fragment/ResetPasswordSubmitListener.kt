/*
 * Checks the new password, then sends it as a PUT to the account's cipher path. The success and
 * state live data of the reset model receive the outcome through the response parser.
 */
package account.fragment

import android.text.TextUtils
import android.view.View
import app.account.AccountHolder
import app.account.log.LoginLogger
import app.action.ClickThrottle
import app.http.HttpClient
import app.user.api.BaseResponseHandler
import com.pelnemex.account.base.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.zhy.http.okhttp.model.State
import model.LoginResult
import network.ResponseParser

/** Submits the new password of a [ResetPasswordFragment]. */
internal class ResetPasswordSubmitListener(private val owner: ResetPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(owner) {
            // A rapid repeat click returns before any check, so it starts no second request.
            val clickFast = ClickThrottle.isRapidClick()
            if (clickFast) {
                return
            }
            with(viewBinding) {
                val pwd = etPassword.text.toString()
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showSafe(context, R.string.account_password_empty)
                    return
                }
                // Lengths 6 to 20 pass; for example, 5 or 21 characters show the invalid-password
                // toast and send nothing.
                if (pwd.length < 6 || pwd.length > 20) {
                    ToastUtil.showSafe(context, R.string.account__password_invalid)
                    return
                }
                // Without a network, the failure is also logged under the reset scene before
                // returning.
                if (!NetWorkUtil.isConnectNet(context)) {
                    ToastUtil.show(context, R.string.account_not_net)
                    LoginLogger.logNetworkError("ResetNewPwdFragment", "accountReset")
                    return
                }
                val resetViewModel = viewModel
                resetViewModel.action = "accountReset"
                // The fragment's userId holds the api token and its account the user id.
                val api = AccountHolder.tokenParamsApi
                api.token = userId
                val liveData = resetViewModel.successLiveData
                val state = resetViewModel.loginStateLiveData
                val params = LinkedHashMap<String?, String?>()
                params["password"] = pwd
                params["verified_status"] = "0"
                val body = api.toJson(params)
                val path = "/v2/users/$account/cipher"
                // Loading is posted before the request is built and executed, so observers see it
                // before any result.
                state.postValue(State.loading())
                val url = api.getHostUrl() + path
                // The request content is produced by handleRequest from the full URL, the method
                // and the JSON body.
                val content = api.handleRequest(url, "PUT", body)
                val request = HttpClient.Request("PUT").setUrl(url).setHeaders(api.getHeader())
                // The plain request body is set to null and the handled content is set in its
                // place.
                request.requestBody = null
                request.content = content
                // The callback gets both live data, the LoginResult type and a response handler
                // bound to the same api object whose token was just set.
                request.build().execute(
                    ResponseParser.Callback(liveData, state, LoginResult::class.java, BaseResponseHandler(api))
                )
            }
        }
    }
}
