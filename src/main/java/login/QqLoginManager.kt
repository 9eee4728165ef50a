/*
 * Signs in through QQ and then fetches the unionid before calling startAuth. When qqToken.c() is
 * true, startLogin takes the access token and open id from tencent.a.b and goes straight to
 * requestUnionId. Otherwise it calls qqAuth.a.b with loginListener, which stores the token and
 * open id and then calls requestUnionId. requestUnionId passes the token, the endpoint and
 * unionid=1 with "GET" to rc.b_2.f. The listener built from unionIdListener stores the unionid and
 * calls startAuth, where fillModel needs all three values non-empty. Every credential lives in the
 * companion, shared by all callers.
 */
package login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.pelnemex.common.isTrue
import app.util.AppHelper
import org.json.JSONObject
import app.privacy.PrivacyManager
import rc.i
import app.login.thirdparty.QqLogin
import java.io.File
import java.util.HashMap

private const val TAG = "QQLoginManager"

internal class QqLoginManager private constructor(model: QqLogin) :
    BaseLoginManager<QqLogin>(model) {

    override fun startLogin(activity: Activity) {
        // tencent is null when the companion's init found no app id or tc.d_2.d threw. In that
        // case the calling activity is finished and no login starts.
        if (null == tencent) {
            activity.finish()
            return
        }
        val tencentSdk = tencent!!
        val qqToken = tencentSdk.a.b
        qc.a_2.g("openSDK_LOG.QQAuth", "isSessionValid(), result = " + if (qqToken.c()) "true" else "false")
        val isSessionValid = qqToken.c()
        qc.a_2.g("openSDK_LOG.Tencent", "isSessionValid() isvalid =$isSessionValid")
        val loginTracker = pc.c_2.a()
        loginTracker.b(isSessionValid, "isSessionValid", "")

        // Each nested let goes on only when its value is non-null, so requestUnionId runs only
        // after both the token and the open id have been read.
        if (isSessionValid.isTrue()) {
            tencent?.let { sdk ->
                val token = sdk.a.b.b
                qc.a_2.g("openSDK_LOG.Tencent", "getAccessToken() accessToken = $token")
                tc.d_2.a("getAccessToken")
                token?.let {
                    accessToken = it
                    tencent?.let { currentSdk ->
                        val sdkOpenId = currentSdk.a.b.c
                        qc.a_2.g("openSDK_LOG.Tencent", "getOpenId() openid= $sdkOpenId")
                        tc.d_2.a("getOpenId")
                        sdkOpenId?.let { id ->
                            openId = id
                            Log.d(TAG, "sdk 登录成功")
                            requestUnionId()
                        }
                    }
                }
            }
        } else {
            // Scope "all" and two false flags go in under keys from lc.c_2. The lookups below read
            // scope and qrcode back with "all" and false as fallbacks, so with this map they yield
            // "all" and false.
            val listener = loginListener
            val params = HashMap<String, Any>()
            val scopeKey = lc.c_2.c
            params[scopeKey] = "all"
            val qrcodeKey = lc.c_2.d
            params[qrcodeKey] = false
            params[lc.c_2.e] = false
            tencent?.let { sdk ->
                qc.a_2.g("openSDK_LOG.Tencent", "login activity with params")
                tc.d_2.a("login_param")
                val qqAuth = sdk.a
                isStarted = true
                qc.a_2.g("openSDK_LOG.QQAuth", "login--params")
                val qrcode = if (!params.containsKey(qrcodeKey)) {
                    qc.a_2.d("openSDK_LOG.Util", "getBoolean error, not comtain : $qrcodeKey")
                    false
                } else {
                    params[qrcodeKey] as? Boolean ?: false
                }
                val scope = if (!params.containsKey(scopeKey)) {
                    qc.a_2.d("openSDK_LOG.Util", "getString error, not comtain : $scopeKey")
                    "all"
                } else {
                    params[scopeKey] as? String ?: "all"
                }
                // OEM channel login when a channel id can be read
                try {
                    // A non-empty channelId read from channelPath sets lc.b_2.e to true, copies
                    // the id into lc.b_2.b and c, and calls the login with null params. A null
                    // path, an empty id or any Throwable falls through to the call below.
                    val channelPath = i.c(activity)
                    if (channelPath != null) {
                        val channelId = rc.d_2.a(File(channelPath))
                        if (!TextUtils.isEmpty(channelId)) {
                            qc.a_2.i("openSDK_LOG.QQAuth", "-->login channelId: $channelId")
                            qc.a_2.g("openSDK_LOG.QQAuth", "loginWithOEM")
                            lc.b_2.e = true
                            val oemChannel = if (channelId == "") "null" else channelId
                            lc.b_2.c = if (channelId == "") "null" else channelId
                            lc.b_2.b = oemChannel
                            lc.b_2.d = "null"
                            qqAuth.a.b(activity, scope, listener, qrcode, null)
                            return
                        }
                    }
                } catch (e: Throwable) {
                    qc.a_2.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", e)
                }
                qc.a_2.c("openSDK_LOG.QQAuth", "-->login channelId is null ")
                // This path resets lc.b_2.e to false and passes the full params map.
                lc.b_2.e = false
                qqAuth.a.b(activity, scope, listener, qrcode, params)
            }
        }
    }

    override fun fillModel(model: QqLogin): Boolean {
        return if (
            accessToken.isNullOrEmpty() ||
            unionId.isNullOrEmpty() ||
            openId.isNullOrEmpty()
        ) {
            false
        } else {
            model.accessToken = accessToken!!
            model.appId = appId
            model.openId = openId!!
            model.unionId = unionId!!
            true
        }
    }

    /** Hands the QQ login page's result to the login listener. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        tc.d_2.onActivityResultData(requestCode, resultCode, data, loginListener)
    }

    private fun requestUnionId() {
        val tencent = tencent
        val qqToken = if (tencent != null) {
            qc.a_2.g("openSDK_LOG.Tencent", "getQQToken()")
            tc.d_2.a("getQQToken")
            tencent.a.b
        } else {
            null
        }
        val params = hc.a_2(qqToken).a().apply { putString("unionid", "1") }
        val listener = lc.b_2.a_2(unionIdListener)
        val h5Url = "https://openmobile.qq.com/oauth2.0/me"
        rc.b_2.f(
            qqToken,
            rc.f_2.a,
            h5Url,
            params,
            "GET",
            listener
        )
    }

    /**
     * Holds the handling both QQ listeners share. In b, a null or empty JSONObject is reported as
     * a failure and a non-empty one goes to handleJson. a reports error.c as the response and
     * error.b as the message.
     */
    private open class QqAuthListener : tc.a_2() {
        override fun b(response: Any?) {
            response?.let {
                response as JSONObject
                if (response.length() == 0) {
                    QqLoginManager.instance.notifyFailure("AccountIsNull", "get sdk account is null")
                } else {
                    Log.d(TAG, "onComplete")
                    handleJson(response)
                }
            } ?: kotlin.run {
                QqLoginManager.instance.notifyFailure(
                    "AccountIsNull",
                    "get sdk account is null"
                )
            }
        }

        open fun handleJson(jsonObject: JSONObject) {
            // Both listener objects in the companion override this.
            throw NullPointerException()
        }

        override fun onCancel() {
            Log.e(TAG, "onCancel")
            QqLoginManager.instance.notifyCancel()
        }

        override fun a(error: tc.e_2) {
            val message = error.c
            Log.e(TAG, "onError error:$message")
            QqLoginManager.instance.notifyFailure(message, error.b)
        }
    }

    companion object {
        val instance: QqLoginManager = QqLoginManager(QqLogin())

        private var unionId: String? = null
        private var openId: String? = null
        private lateinit var appId: String
        private var accessToken: String? = null

        /**
         * A missing unionid key makes getString throw, which becomes notifyFailure. An empty
         * unionid ends the flow with neither startAuth nor any report.
         */
        private val unionIdListener: QqAuthListener = object : QqAuthListener() {
            override fun handleJson(jsonObject: JSONObject) {
                try {
                    unionId = jsonObject.getString("unionid")
                    Log.d(TAG, "onComplete unionid:$unionId")
                    if (unionId?.isNotEmpty() == true) {
                        Log.d(TAG, "unionInfo get over!")
                        instance.startAuth()
                    }
                } catch (e: Exception) {
                    QqLoginManager.instance.notifyFailure(e.toString(), e.message)
                }
            }
        }

        /**
         * Token, expires_in and openid are read as strings. Only when all three are non-empty do
         * they go to tencent.f and tencent.g and requestUnionId run. A missing key throws and is
         * reported, while an empty value ends the flow silently.
         */
        private val loginListener: QqAuthListener = object : QqAuthListener() {
            override fun handleJson(jsonObject: JSONObject) {
                try {
                    accessToken = jsonObject.getString("access_token")
                    Log.d(TAG, "onComplete qqToken received")

                    val expires = jsonObject.getString("expires_in")
                    Log.d(TAG, "onComplete expires:$expires")
                    openId = jsonObject.getString("openid")
                    Log.d(TAG, "onComplete openId:$openId")

                    if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(
                            openId
                        )
                    ) {
                        Log.d(TAG, "登录成功")
                        tencent?.f(accessToken, expires)
                        tencent?.g(openId)
                        instance.requestUnionId()
                    }
                } catch (e: Exception) {
                    QqLoginManager.instance.notifyFailure(e.toString(), e.message)
                }
            }
        }

        /**
         * Declared before the init block: initializers run in textual order, so init's assignment
         * comes after this null. Moved below init, this line would reset it to null.
         */
        private var tencent: tc.d_2? = null

        init {
            // The local appId shadows the companion property, hence this.appId. A null or empty
            // value leaves both tencent and appId unset.
            val appId = AppHelper.wechatCode
            if (!appId.isNullOrEmpty()) {
                Log.d(TAG, "appId:$appId")
                try {
                    this.appId = appId
                    val myPackageName = PrivacyManager.appContext.packageName
                    Log.d(TAG, "initTencentSDK packageName:$myPackageName")
                    tencent = tc.d_2.d(
                        PrivacyManager.appContext,
                        appId,
                        "$myPackageName.fileprovider"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
