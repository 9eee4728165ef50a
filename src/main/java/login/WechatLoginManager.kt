/*
 * Signs in through WeChat. startLogin registers AppHelper.wechatAppId with the WeChat open SDK and
 * sends an snsapi_userinfo auth request if the WeChat package is installed; otherwise it shows a
 * toast. The code comes back through onActivityResult and is held in the companion's authCode.
 * fillModel copies it into the model when startAuth runs.
 */
package login

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.pelnemex.account.base.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util.AppHelper
import app.login.thirdparty.WechatLogin
import unnamed.DimensionUtils

private const val TAG = "WechatLoginManager"

internal class WechatLoginManager private constructor(model: WechatLogin) :
    BaseLoginManager<WechatLogin>(model) {

    override fun startLogin(activity: Activity) {
        // The API object is created and registered before the install check, so registration
        // happens even when no request is sent.
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, AppHelper.wechatAppId, false)
        wxapi.registerApp(AppHelper.wechatAppId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        if (!DimensionUtils.isAppInstalled(activity, "com.tencent.mm")) {
            Toast.makeText(activity, R.string.account__no_install_wechat, Toast.LENGTH_SHORT).show()
            return
        }
        wxapi.sendReq(req)
    }

    override fun fillModel(model: WechatLogin): Boolean {
        // Only null is rejected. An empty code is reported in onActivityResult before startAuth
        // can run.
        return if (authCode != null) {
            model.authCode = authCode!!
            true
        } else {
            false
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        Log.d(TAG, "setOnActivityResult requestCode:$requestCode resultCode:$resultCode data:$data")
        if (requestCode == Activity.RESULT_OK) {
            val codeKey = data.getStringExtra("extra_code_key")
            authCode = codeKey
            // A missing or empty code is reported with resultCode as the response and the
            // error-message extra as the message; when the first check fails, notifyCancel runs
            // instead.
            if (authCode.isNullOrEmpty()) {
                val errorMessage = data.getStringExtra("extra_error_message_key")
                notifyFailure(resultCode.toString(), errorMessage)
            } else {
                Log.d(TAG, "wechatCode received")
                startAuth()
            }
        } else {
            notifyCancel()
        }
    }

    companion object {
        val instance: WechatLoginManager = WechatLoginManager(WechatLogin())

        private var authCode: String? = null
    }
}
