/*
 * Singleton that runs one-key phone-number login through a QuickCheckSDK and plugs it into the
 * LoginDelegate flow. The start methods store optional portrait and landscape UI configs, then
 * hand control to the base startLogin. doPlatformLogin fills in default configs for any that were
 * not stored and starts the SDK. On success it saves the returned token, which
 * setAndCheckAuthLoginParam later copies into the auth request. init must run before any login,
 * since it initializes the SDK and subscribes to login-state changes.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Log
import h4.LandscapeUIConfig
import m1.LoginState
import org.json.JSONObject
import r1.LoginDelegate
import s1.OneKeyAuthLogin

object WXOneKeyLoginManager : LoginDelegate<OneKeyAuthLogin>(
   OneKeyAuthLogin()
) {

   private const val TAG = "WXOneKeyLoginManager"

   private val loginSDK: OneKeyLoginInterface = QuickCheckSDK()

   // 是否仅使用手机号登录
   var isOnlyPhoneLogin = false

   // 竖屏 UI 配置
   private var uiPortraitConfig: LandscapeUIConfig? = null

   // 横屏 UI 配置
   private var uiLandscapeConfig: LandscapeUIConfig? = null

   // 是否勾选复选框
   var isCheckboxChecked = false

   // 结束时是否关闭授权页面
   var finishActivityWhenEnd = false

   /**
    * Set from the "token" field of the SDK's success JSON; it stays until the next success
    * overwrites it.
    */
   var token: String? = null
   var oneKeyPrepare = false
   var finishActivityWhenLoginSuccess = true
   private var loginStatusListener: LoginStatusListener? = null

   fun getLoginStatusListener(): LoginStatusListener? {
      return loginStatusListener
   }

   fun setLoginStatusListener(loginStatusListener: LoginStatusListener) {
      this.loginStatusListener = loginStatusListener
   }

   @Deprecated("")
   /**
    * @deprecated 请使用 startBind(activity, portrait, landscape, onResult)
    */
   fun startCustomLogin(activity: Activity, config: LandscapeUIConfig) {
      uiPortraitConfig = config
      super.startLogin(activity, onResult = null)
   }

   fun startCustomLogin(activity: Activity, portraitConfig:LandscapeUIConfig, landscapeConfig: LandscapeUIConfig) {
      uiPortraitConfig = portraitConfig
      uiLandscapeConfig = landscapeConfig
      super.startLogin(activity, onResult = null)
   }

   fun startBind(activity: Activity, portraitConfig:LandscapeUIConfig,landscapeConfig:LandscapeUIConfig, onResult: ((resultJson: String, platformResultJson: Map<String,String>) -> Unit)?){
      uiPortraitConfig = portraitConfig
      uiLandscapeConfig = landscapeConfig
      super.startLogin(activity, onResult)
   }

   /**
    * Clears the stored configs so a plain login gets the defaults rather than configs left over
    * from an earlier startBind or startCustomLogin.
    */
   override fun startLogin(activity: Activity, onResult: ((resultJson:String, platformResultJson:Map<String, String>) -> Unit)?){
      uiPortraitConfig = null
      uiLandscapeConfig = null
      super.startLogin(activity, onResult)
   }

   /**
    * Only Success acts, closing the auth page when finishActivityWhenLoginSuccess is true; every
    * other state is ignored.
    */
   private fun onLoginStateChanged(state: LoginState) {
      when (state) {
         is LoginState.Success -> {
            if(finishActivityWhenLoginSuccess) {
               finishActivity()
            }
         }
         else -> {
         }
      }
   }

   /**
    * Subscribes onLoginStateChanged with an observe-forever call, so the subscription outlives any
    * single login.
    */
   fun init(application: Application, callback: OneKeyLoginCallback? = null) {
      loginSDK.initSDK(application, callback)
      o1.LoginStateLiveData.instance.myObserveForever(::onLoginStateChanged)
   }

   fun loginPrepare(callback: OneKeyLoginCallback? = null) {
      loginSDK.loginPrepare(callback)
   }

   fun unRegisterLoginStatusListener(){
      if(loginStatusListener!=null) {
         loginStatusListener = null
      }
   }

   override fun doPlatformLogin(activity: Activity) {

      // These locals shadow the fields, so the callback below captures non-null configs; defaults
      // are built from the checkbox and phone-only flags as they stand at this call.
      val uiPortraitConfig = uiPortraitConfig ?: getDefaultUIConfig(isCheckboxChecked, isOnlyPhoneLogin)
      val uiLandscapeConfig = uiLandscapeConfig ?: getLandscapeDefaultUIConfig(isCheckboxChecked, isOnlyPhoneLogin)
      loginSDK.startLogin(activity, finishActivityWhenEnd, uiPortraitConfig, uiLandscapeConfig, object : OneKeyLoginCallback {
         override fun onSuccess(result: String) {
            // Both timers are cancelled on success, whichever orientation was actually shown.
            uiPortraitConfig.timer.cancel()
            uiLandscapeConfig.timer.cancel()
            val jsonObject = JSONObject(result)
            // A missing key leaves an empty token, which setAndCheckAuthLoginParam then rejects.
            token = jsonObject.optString("token")
            Log.d(TAG, "startLogin onSuccess");
            // 使用 token 进行认证登录
            startAuthLogin()
            loginStatusListener?.onSuccess()
         }

         override fun onFailure(code: Int, msg: String?) {
            // Code 1011 goes only to the cancel callback and never reaches loginStatusListener;
            // every other code goes to both the failure callback and the listener.
            if (code == 1011) {
               doOnCancelCallback()
            } else {
               doOnFailureCallback(code.toString(), msg)
               loginStatusListener?.onFail(code, msg)
            }
         }
      })
   }

   override fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

   }

   fun finishActivity() {
      loginSDK.finishActivity()
   }

   override fun getLoginMethod(): String {
      return "quicklogin"
   }

   /**
    * Returns false without touching authLogin when no token has been captured yet.
    */
   override fun setAndCheckAuthLoginParam(authLogin: OneKeyAuthLogin): Boolean {
      if (token.isNullOrEmpty()){
         return false
      }

      authLogin.token = token ?: return false
      return true
   }

   interface LoginStatusListener {
      fun onSuccess()
      fun onFail(code:Int, msg:String?)
   }

}
