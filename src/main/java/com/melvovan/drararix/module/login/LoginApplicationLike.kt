/*
 * Configures the login and account module once at application start. onCreate picks policy links
 * by distribution and language, fills AccountConstants, copies those values into the
 * AppContextHolder instance, reads third-party platform ids from manifest meta-data, and registers
 * listeners and a startup worker. Order matters: the holder copy reads AccountConstants only after
 * it is filled, and later PolicyTextHelper writes overwrite earlier ones. Services start here only
 * if the privacy agreement flag is already stored. The companion's onTokenUpdate is a static hook
 * that writes a fresh API token into the current user's info.
 */
package com.melvovan.drararix.module.login

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.SpUtils
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.facebook.FacebookSdk
import com.google.android.gms.internal.play_billing.k6_2
import com.melvovan.drararix.lib.base.R
import model.LoginResult
import app.config.observer.AppConfigObserver
import appcontext.AppContextHolder
import app.login.LoginAppLikeFunction
import app.event.EventBusHolder
import app.account.login.AccountLoginHelper
import ok.HostConfig
import web.PolicyTextHelper
import config.AccountConstants
import v1.AccountSdkHolder
import v1.StartupTask
import vc.AppInitCallback
import app.user.UserManager
import wl.WorkerThread2
import lifecycle.ApplicationLifecycle as AppLifeLike
import java.lang.ref.WeakReference

class LoginApplicationLike : AppLifeLike {

    private var context: Context?= null
    private val thirdLoginMethod = listOf("quicklogin", "google", "facebook", "wechat", "qq")

    /**
     * The context must be the Application itself, because both casts to Application below throw
     * ClassCastException for any other Context.
     */
    override fun onCreate(context: Context) {
        this.context = context
        // 隐私政策链接
        val privacyUrl = if (AppConfig.distribution().isMainland) {
            "https://imagetool-cn.example/app-privacy?isapp=1"
        } else {
            // Outside the mainland, only a language value equal to "ja" picks the Japanese page,
            // and any other value falls back to the default page; the terms link below uses the
            // same rule.
            if (LocalEnvUtil.getLanguage() == "ja") "https://imagetool.example/jp/app-privacy?isapp=1"
            else "https://imagetool.example/app-privacy?isapp=1"
        }

        // 用户协议链接
        val termsUrl = if (AppConfig.distribution().isMainland) {
            "https://imagetool-cn.example/app-terms?isapp=1"
        } else {
            if (LocalEnvUtil.getLanguage() == "ja") "https://imagetool.example/jp/app-terms?isapp=1"
            else "https://imagetool.example/app-terms?isapp=1"
        }

        val appId = "YOUR_ACCOUNT_APP_ID"

        // 初始化 appRef
        AccountConstants.appRef = WeakReference(context as Application)
        WeakReference(context.applicationContext)
        // 初始化 AppContextHolder
        AppContextHolder.appContext = context.applicationContext
        AppContextHolder.application = context as Application

        // One instance is created here and handed to AccountSdkHolder further down, so both
        // holders share the same function object.
        AccountConstants.loginAppLikeFunction = LoginAppLikeFunction()
        AccountConstants.appId = appId
        AccountConstants.isDebug = AppConfig.meta().isDebug
        AccountConstants.makeFullScreen = true
        AccountConstants.hideLoginPage = false
        AccountConstants.thirdLoginEnabled = true
        AccountConstants.logoCn = R.drawable.account_icon_logo_cn
        AccountConstants.logoEn = R.drawable.account_icon_logo_en
        AccountConstants.slogan = R.string.key_account_slogan
        AccountConstants.bindPhoneErrorMsg = context.getString(R.string.key_bind_phone_error_msg)
        AccountConstants.bindPhoneEnabled = true
        // This is the negation of isMainland, and the holder copy of it later decides whether the
        // Facebook SDK is initialized.
        AccountConstants.isOverseas = !AppConfig.distribution().isMainland
        AccountConstants.replaceNickname = true
        AccountConstants.privacyUrl = privacyUrl
        AccountConstants.termsUrl = termsUrl
        AccountConstants.token = "YOUR_TOKEN"
        AccountConstants.loginAppLikeFunction?.let {
            AccountSdkHolder.loginAppLikeFunction = it
        }
        //同步给module的配置类
        val holder = AppContextHolder.instance
        // These copies must come after the AccountConstants assignments above. forceBindPhone is
        // not set in this method, so the holder gets whatever AccountConstants already holds.
        holder.isOverseas = AccountConstants.isOverseas
        holder.isDebug = AccountConstants.isDebug
        holder.bindPhoneEnabled = AccountConstants.bindPhoneEnabled
        holder.appId = AccountConstants.appId
        holder.forceBindPhone = AccountConstants.forceBindPhone
        holder.hideLoginPage = AccountConstants.hideLoginPage
        holder.makeFullScreen = AccountConstants.makeFullScreen
        holder.thirdLoginEnabled = AccountConstants.thirdLoginEnabled
        // Support is checked once here and cached on the holder, where
        // LoginServiceImpl.refreshAccountSession reads it instead of asking AccountLoginHelper
        // again.
        holder.isLoginSdkSupported = AccountLoginHelper.isSupported()

        // 从 manifest 的 meta-data 读取第三方平台配置
        val appContext = AppContextHolder.appContext
        try {
            // Without GET_META_DATA metaData is null, and the first getString throws into the catch
            // below.
            val applicationInfo = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            k6_2.b = applicationInfo.metaData.getString("wechatId")
            k6_2.c = applicationInfo.metaData.getString("dingTalkId")
            k6_2.e = applicationInfo.metaData.getString("googleId")
            applicationInfo.metaData.getString("oneKeyLoginAppId")
            k6_2.f = applicationInfo.metaData.getString("com.facebook.sdk.ApplicationId")
            applicationInfo.metaData.getString("twitterKey")
            // The manifest may store qqAppId as a number, so an Int is turned into text. Any other
            // non-String type makes the cast throw and lands in the catch.
            val qqAppId = applicationInfo.metaData.get("qqAppId")
            if (qqAppId is Int) {
                k6_2.d = qqAppId.toString()
            } else {
                k6_2.d = qqAppId as String?
            }
        } catch (e: Exception) {
            // A failure stops the remaining reads at that point, but onCreate carries on, and
            // fields not yet reached keep their previous values.
            e.printStackTrace()
            Log.e("Constant", "initConfig error!\u68c0\u67e5\u4e00\u4e0b\u54ea\u91cc\u914d\u7f6e\u5c11\u914d\u4e86")
        }

        // The Facebook SDK is initialized only for overseas builds, and an init failure is logged
        // rather than thrown.
        if (holder.isOverseas) {
            try {
                FacebookSdk.sdkInitialize(AppContextHolder.appContext)
            } catch (e: java.lang.Exception) {
                Logger.e(e, "init facebook sdk error")
            }
        }

        // These resource strings set PolicyTextHelper first. The non-empty AccountConstants URLs
        // assigned further down overwrite them, so the resource values remain only when those URLs
        // are empty.
        val termsText = AppContextHolder.appContext.getString(com.pelnemex.account.base.R.string.account__url_terms)
        val privacyText = AppContextHolder.appContext.getString(com.pelnemex.account.base.R.string.account__url_privacy)
        if (!TextUtils.isEmpty(termsText)) {
            PolicyTextHelper.termsUrl = termsText
        }

        if (!TextUtils.isEmpty(privacyText)) {
            PolicyTextHelper.privacyUrl = privacyText
        }

        // 设置彩蛋的监听
        com.pelnemex.common.event.LiveEventBus.get()
            .with("AccountShellEgg", Bundle::class.java).myObserveForever(AppConfigObserver())
        // 已同意隐私协议时初始化
        if (SpUtils.getBoolean(
                AppContextHolder.appContext,
                AppContextHolder.appContext.packageName + "agree_privacy_key",
                false
            )
        ) {
            // The stored key is the package name followed by agree_privacy_key. Its default is
            // false, so services do not start here until the flag has been saved as true.
            holder.initServices()
        }
        // The startup task runs on its own worker thread whatever the privacy flag says.
        WorkerThread2(StartupTask()).start()

        if (!AccountConstants.privacyUrl.isNullOrEmpty()) {
            PolicyTextHelper.privacyUrl = AccountConstants.privacyUrl!!
        }

        if (!AccountConstants.termsUrl.isNullOrEmpty()) {
            PolicyTextHelper.termsUrl = AccountConstants.termsUrl!!
        }

        // appRef holds the Application weakly; if the reference is cleared, no init callback is
        // registered.
        AccountConstants.appRef?.get()?.apply {
            HostConfig.obtain(null).register(AppInitCallback(this))
        }

        // 监听登录事件
        EventBusHolder.events.myObserveForever(LoginResultCallback())
    }

    override fun onTerminate() {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }

    override fun getPriority(): Int {
        return 10
    }

    companion object {
        private const val TAG = "LoginApplicationLike"

        @JvmStatic
        fun onTokenUpdate(result: LoginResult) {
            Logger.d(TAG, "update token")
            val userManager = UserManager.getInstance()
            val token = result.apiToken
            // An empty token, or a null userInfo, leaves the stored token unchanged.
            if (!token.isNullOrEmpty()) {
                userManager.userInfo?.apiToken = token
            }
        }
    }
}
