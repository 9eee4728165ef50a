/*
 * Signs in through DingTalk: startLogin sends an sns_login auth request through the DingTalk share
 * SDK, and the result comes back through onActivityResult. The code is kept in the companion's
 * authCode, shared by every caller, and startAuth reads it into the model through fillModel.
 */
package login

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.android.dingtalk.share.ddsharemodule.IDDShareApi
import com.android.dingtalk.share.ddsharemodule.message.SendAuth
import com.pelnemex.account.base.R
import app.util.AppHelper
import app.login.thirdparty.DingTalkLogin

private const val TAG = "DingTalkLoginManager"

internal class DingTalkLoginManager private constructor(model: DingTalkLogin) :
    BaseLoginManager<DingTalkLogin>(model) {

    override fun startLogin(activity: Activity) {
        Log.d(TAG, "doPlatformLogin")
        // 通过appId得到IDDShareApi对象
        val dingTalkApi: IDDShareApi =
            DDShareApiFactory.createDDShareApi(activity, AppHelper.wechatAppSecret, false)
        // 授权请求
        val sendAuthReq = SendAuth.Req()
        sendAuthReq.scope = "sns_login"
        sendAuthReq.state = "test"
        if (!dingTalkApi.isDDAppInstalled()) {
            Toast.makeText(activity, R.string.account__no_install_ding_talk, Toast.LENGTH_SHORT).show()
        } else if (sendAuthReq.supportVersion > dingTalkApi.getDDSupportAPI()) {
            Toast.makeText(activity, "钉钉版本过低，不支持登录授权", Toast.LENGTH_SHORT).show()
        } else {
            // 发起请求
            dingTalkApi.sendReq(sendAuthReq)
        }
    }

    /**
     * Only null is rejected here. An empty code never reaches startAuth, because onActivityResult
     * reports it as a failure first.
     */
    override fun fillModel(model: DingTalkLogin): Boolean {
        return if (authCode != null) {
            model.authCode = authCode!!
            true
        } else {
            false
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        Log.d("setOnActivityResult", "doPlatformLogin")
        if (requestCode == Activity.RESULT_OK) {
            val codeKey = data.getStringExtra("extra_code_key")
            authCode = codeKey
            // On a missing or empty code, resultCode becomes the response and the error-message
            // extra becomes the message; when the first check fails, notifyCancel runs instead.
            if (authCode.isNullOrEmpty()) {
                val errorMessage = data.getStringExtra("extra_error_message_key")
                notifyFailure(resultCode.toString(), errorMessage)
            } else {
                startAuth()
            }
        } else {
            notifyCancel()
        }
    }

    companion object {
        val instance = DingTalkLoginManager(DingTalkLogin())
        private var authCode: String? = null
    }
}
