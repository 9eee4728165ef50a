/*
 * Handles clicks for three screens, chosen by the type passed in. Type 0 dismisses a
 * FunctionGuideBottomSheet, type 1 forwards to AccountPhoneHomeActivity.onPolicyCheckClicked, and
 * any other value treats target as a ResetPasswordFragment and submits its new password. The
 * target must match its type, or the cast throws ClassCastException. The reset path checks the
 * password, then has the account store build a PUT request to the user's cipher endpoint. It posts
 * a loading state and enqueues the request with a ResponseParser.Callback that writes into the
 * fragment view model's data and state LiveData.
 */
package account.password

import account.binding.ZipUtil
import account.login.ResetPasswordFragment
import android.text.TextUtils
import android.view.View
import app.account.log.LoginLogger
import app.user.api.ApiCallbackHandler
import com.pelnemex.account.base.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity
import com.zhy.http.okhttp.model.State
import network.ResponseParser
import network.request.RequestBuilder
import user.model.BaseUserInfo
import user.update.StoreRegistry

/**
 * 点击事件监听器
 * 根据type处理不同页面的点击事件
 */
class AccountClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    
    companion object {
        const val TYPE_GUIDE_CLOSE = 0          // FunctionGuideBottomSheet 关闭按钮
        const val TYPE_POLICY_CHECK = 1         // AccountPhoneHomeActivity 隐私政策勾选
    }
    
    override fun onClick(v: View) {
        when (type) {
            TYPE_GUIDE_CLOSE -> {
                // FunctionGuideBottomSheet 关闭按钮逻辑
                (target as FunctionGuideBottomSheet).dismissAllowingStateLoss()
            }
            TYPE_POLICY_CHECK -> {
                // AccountPhoneHomeActivity 隐私政策勾选逻辑
                (target as AccountPhoneHomeActivity).onPolicyCheckClicked(v)
            }
            else -> {
                // ResetNewPwdFragment 重置密码确认逻辑
                val fragment = target as ResetPasswordFragment

                // Repeated taps in quick succession are dropped, so they do not send duplicate
                // reset requests.
                if (ZipUtil.isRapidClick()) {
                    return
                }
                // 执行重置密码逻辑
                val password = fragment.viewBinding.etPassword.text.toString()
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showSafe(fragment.context, R.string.account_password_empty)
                    return
                }
                // The range is inclusive: 6 and 20 characters pass, while 5 or 21 show the
                // invalid-password toast.
                if (password.length in 6..20) {
                    // Without a connection, the network error is logged and no loading state is
                    // posted.
                    if (!NetWorkUtil.isConnectNet(fragment.context)) {
                        ToastUtil.show(fragment.context, R.string.account_not_net)
                        LoginLogger.logNetworkError("ResetNewPwdFragment", "accountReset")
                        return
                    }
                    // The fragment's password property becomes the store token, and its account
                    // property gives the user id in the URL path.
                    val token = fragment.password
                    val id = fragment.account
                    val currentViewModel = fragment.viewModelLazy.value
                    currentViewModel.setCurrentValue("accountReset")

                    // 调用API重置密码，并监听结果
                    StoreRegistry.getAccountStore().apply {
                        // The token is set on the store before the request is built from that same
                        // store.
                        setToken(token)
                        val userInfoLiveData = currentViewModel.dataLiveData
                        val mLiveData = currentViewModel.stateLiveData
                        // LinkedHashMap keeps password before verified_status in insertion order.
                        val params = LinkedHashMap<String, String>()
                        params["password"] = password
                        params["verified_status"] = "0"
                        val json = toJson(params)
                        // For example, id 42 gives /v2/users/42/cipher, which is appended to the
                        // store's hostUrl.
                        val baseUrl = "/v2/users/$id/cipher"
                        // postValue can be called from any thread; observers get the loading state
                        // before the request is sent.
                        mLiveData.postValue(State.loading())
                        val url = this.hostUrl + baseUrl

                        val bodyRequest = this.handleRequest(url, "PUT", json)

                        val headers = HashMap<String, String>()
                        // The request starts from an empty header map plus the store's header.
                        // params is cleared, so the data travels only in the PUT body.
                        val requestBuilder = RequestBuilder(headers, url, this.header)
                        requestBuilder.params = null
                        requestBuilder.method = "PUT"
                        requestBuilder.body = bodyRequest

                        // 发送请求
                        requestBuilder
                            .build()
                            .enqueue(
                                ResponseParser.Callback(
                                    userInfoLiveData,
                                    mLiveData,
                                    BaseUserInfo::class.java,
                                    ApiCallbackHandler(this),
                                )
                            )
                    }
                } else {
                    ToastUtil.showSafe(fragment.context, R.string.account__password_invalid)
                }
            }
        }
    }
}
