package brabeto

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import account.fragment.ResetPasswordFragment
import app.action.ClickThrottle
import app.user.BaseResponseCallback
import com.pelnemex.account.base.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.zhy.http.okhttp.model.State
import logger.Logger2
import model.LoginResult
import request.HttpRequest
import result.ApiResult
import session.AccountHolder

/**
 * Type 0 requires an EditImageDialog owner and any other type a ResetPasswordFragment. A
 * mismatched owner fails on the cast.
 */
class AccountClickListener(private val owner: Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> with(owner as EditImageDialog) {
                // Passes 2 and the image url before closing. dismissAllowingStateLoss also works
                // after the state has been saved.
                onEditedCallback?.invoke(2, imageUrl)
                dismissAllowingStateLoss()
            }

            else -> with(owner as ResetPasswordFragment) {
                // Rapid repeat taps return before validation, so a double tap cannot send two
                // reset requests.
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
                    // Length must be 6 to 20 characters inclusive, so "12345" is rejected.
                    if (pwd.length < 6 || pwd.length > 20) {
                        ToastUtil.showSafe(context, R.string.account__password_invalid)
                        return
                    }
                    // The network check comes after local validation, so input errors show even
                    // when offline.
                    if (!NetWorkUtil.isConnectNet(context)) {
                        ToastUtil.show(context, R.string.account_not_net)
                        Logger2.logNoNetwork("ResetNewPwdFragment", "accountReset")
                        return
                    }
                    val resetViewModel = viewModel.value
                    resetViewModel.action = "accountReset"
                    val api = AccountHolder.tokenParamsApi
                    api.token = token
                    val liveData = resetViewModel.liveData
                    val state = resetViewModel.state
                    val params = LinkedHashMap<String, String>()
                    params["password"] = pwd
                    params["verified_status"] = "0"
                    val body = api.buildBody(params)
                    val path = "/v2/users/$userId/cipher"
                    // Loading is posted before the request is built and executed, so observers see
                    // it first.
                    state.postValue(State.loading())
                    val url = api.getHostUrl() + path
                    val content = api.handleRequest(url, "PUT", body)
                    val request = HttpRequest(HashMap(), url, api.getHeader())
                    // The payload travels as the content from handleRequest with method PUT, not
                    // as requestBody.
                    request.requestBody = null
                    request.method = "PUT"
                    request.content = content
                    request.build().execute(
                        ApiResult.ResultCallback(liveData, state, LoginResult::class.java, BaseResponseCallback(api))
                    )
                }
            }
        }
    }
}
