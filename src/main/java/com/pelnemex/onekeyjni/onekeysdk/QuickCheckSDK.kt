/*
 * Implements OneKeyLoginInterface by delegating to AuthSdkManager and translating its result codes
 * into OneKeyLoginCallback calls with this class's own failure codes. initSDK and loginPrepare
 * treat SDK code 1022 as success and report anything else as 1001 and 1002 respectively.
 * startLogin installs the UI configs and then opens the authorization page with two callbacks: the
 * first reports only codes other than 1000, and the second delivers the login result. The callback
 * may be null throughout, in which case results are only logged.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager

import loginsdk.AuthSdkManager

import com.pelnemex.common.logger.Logger

import loginconfig.OneKeyConfig

import loginui.LandscapeUIConfig

import org.json.JSONObject

class QuickCheckSDK : OneKeyLoginInterface {

    /**
     * 初始化SDK
     */
    override fun initSDK(application: Application, callback: OneKeyLoginCallback?) {
        // Only NameNotFoundException is caught here; any other exception from init reaches the
        // caller.
        try {
            AuthSdkManager.instance().init(application, OneKeyConfig.appId) { code, result ->
                //初始化结果
                Logger.d(TAG, "sdk 初始化： code==" + code + "   result==" + result)
                when (code) {
                    1022 -> callback?.onSuccess(result!!)
                    else -> callback?.onFailure(1001, result)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(e, "init QuickCheckSDK error")
            callback?.onFailure(1001, "NameNotFoundException：检查Manifest是否有对应配置")
        }
    }

    /**
     * 运营商取号
     */
    override fun loginPrepare(callback: OneKeyLoginCallback?) {
        AuthSdkManager.instance().loginPrepare { code, result ->
            //预取号结果
            Logger.d(TAG, "sdk getPhoneInfo： code==" + code + "  result==" + result)
            when (code) {
                // Same mapping as init, but a failure reports 1002, so callers can tell a failed
                // pre-fetch from a failed init.
                1022 -> callback?.onSuccess(result!!)
                else -> callback?.onFailure(1002, result)
            }
        }
    }

    /**
     * 打开登录页面
     */
    override fun startLogin(
        activity: Activity,
        finishOnSuccess: Boolean,
        portraitConfig: LandscapeUIConfig,
        landscapeConfig: LandscapeUIConfig,
        callback: OneKeyLoginCallback?
    ) {
        // The configs are set before loginAuth, so the page opens with them.
        AuthSdkManager.instance().setUIConfig(portraitConfig, landscapeConfig)
        AuthSdkManager.instance()
            .loginAuth(
                finishOnSuccess,
                { code, result ->
                    //第一个回调，只处理失败
                    if (code != 1000) {
                        try {
                            // optString returns a default instead of throwing when the key is
                            // absent, so only a result that is not valid JSON reaches the catch.
                            val innerDesc = JSONObject(result).optString("innerDesc")
                            callback?.onFailure(1003, innerDesc)
                        } catch (e: Exception) {
                            // On unparsable JSON the failure is logged, and the raw result is
                            // passed on to the callback.
                            Logger.e(e, "QuickCheckSDK,startLogin 1st callback")
                            callback?.onFailure(1003, result)
                        }
                    }
                },
                { code, result ->
                    //登录结果
                    try {
                        when (code) {
                            1000 -> {
                                // A null result throws here. The catch below then logs it and
                                // reports a failure.
                                callback?.onSuccess(result!!)
                                if (finishOnSuccess) {
                                    // This finishes the caller's activity passed to startLogin,
                                    // and only when finishOnSuccess is true; the same flag is also
                                    // handed to loginAuth.
                                    activity.finish()
                                }
                            }
                            else -> {
                                val innerDesc = JSONObject(result).optString("innerDesc")
                                // 1011 passes through unchanged, and every other code except 1000
                                // becomes 1003; for example, SDK code 1023 yields onFailure(1003,
                                // innerDesc).
                                if (code == 1011) {
                                    callback?.onFailure(1011, innerDesc)
                                } else {
                                    //其他登录错误
                                    callback?.onFailure(1003, innerDesc)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Logger.e(e, "QuickCheckSDK,startLogin 2nd callback")
                        // Keeps the same code mapping but sends the raw result instead of
                        // innerDesc. If onSuccess itself throws after code 1000, this reports 1003
                        // after the success attempt.
                        callback?.onFailure(if (code == 1011) 1011 else 1003, result)
                    }
                }
            )
    }

    override fun finishActivity() {
        // The authorization page is closed through the SDK, not by finishing an activity directly.
        AuthSdkManager.instance().quitLoginPage()
    }

    companion object {
        private const val TAG: String = "QuickCheckSDK"
    }
}
