/*
 * Implements the LoginService routed at /login/loginService, mostly as thin bridges to account
 * helpers. Each network method builds a request from an API object's host, headers and combined
 * params, runs it synchronously with execute(), parses the response into a bean and returns that
 * bean as Gson JSON text, so the caller's thread is blocked until the reply arrives.
 * launchAccountLogin and onAppForeground work through static state in PrivacyFlags: weak
 * references to the activity, view model and observers, plus login-option flags.
 * AccountLoginHelper is initialized lazily, only when it is supported and not yet initialized.
 */
package com.melvovan.drararix.module.login.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.action.BindCallback
import app.action.BindFailListener
import app.action.PrivacyFlags
import app.action.SuccessCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.account.bean.AnonUser
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.safeStartActivity
import com.google.gson.Gson
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.login.export.provider.LoginService
import app.util.PhoneValidator
import app.model2.User
import app.model2.VipInfo
import appcontext.AppContextHolder
import app.user.AnonymousLoginApi
import app.user.AnonymousLoginResponseAdapter
import app.user.api.UserInfoApi
import app.user.api.UserInfoResponseHandler
import app.event.AppEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.account.login.AccountLoginHelper
import account.captcha.LoginViewModel
import oi.AccountUnbindObserver
import login.GoogleLoginManager
import network.ResponseParser
import app.http.request.GetRequestBuilder
import app.http.request.PostRequestBuilder
import w2.BravaZo
import app.user.UserManager
import java.lang.ref.WeakReference

@Route(path = "/login/loginService")
class LoginServiceImpl: LoginService {

    override fun init(context: Context?) {

    }

    /**
     * This delegates to refreshAccountSession, so both entry points share the same initialization
     * guard.
     */
    override fun initLogin() = refreshAccountSession()

    override fun refreshAccountSession() {
        // This reads the support flag cached on the holder at startup. Once the helper is
        // initialized, a later call does nothing.
        if (AppContextHolder.instance.isLoginSdkSupported && !AccountLoginHelper.isInitialized()) {
            AccountLoginHelper.initialize()
        }
    }

    override fun openLogin(activity: FragmentActivity) {
        // The same manager singleton receives activity results through onActivityResult at the end
        // of this class.
        GoogleLoginManager.instance.login(activity, null)
    }

    /**
     * The POST carries no body and only the params that combineParams(null) supplies. A null parse
     * result serializes to the text "null".
     */
    override fun createAnonymousUser(): String {
        val api = AnonymousLoginApi()
        val url = api.getHostUrl() + "/v2/login/anonymous"
        val builder = PostRequestBuilder(null)
        builder.url = url
        builder.body = null
        builder.headers = api.getHeader()
        builder.params = api.combineParams(null)
        val response = builder.build().execute()
        val anonUser = ResponseParser.parseResponse(response, AnonUser::class.java, AnonymousLoginResponseAdapter(api))
        return Gson().toJson(anonUser)
    }

    /**
     * 注册登录观察者
     */
    override fun launchAccountLogin(activity: FragmentActivity) {
        val userManager = UserManager.getInstance()
        // Returns silently unless the user manager has both a user id and a token.
        val userId = userManager.userId ?: return
        val token = userManager.token ?: return
        if (!activity.isFinishing) {
            // 移除上一次注册的观察者
            val previousViewModel = PrivacyFlags.loginViewModelRef?.get()
            // Observers from an earlier launch are detached from the earlier view model, so a
            // repeated launch does not leave two observer pairs attached. Weak references that are
            // already cleared simply detach nothing.
            if (previousViewModel != null) {
                PrivacyFlags.userInfoObserverRef?.get()?.let {
                    previousViewModel.userInfoLiveData.removeObserver(it)
                }
                PrivacyFlags.bindStateObserverRef?.get()?.let {
                    previousViewModel.loginStateLiveData.removeObserver(it)
                }
            }
            // viewModels is a lazy delegate scoped to the activity; the first .value creates or
            // fetches the view model, which is then stored weakly for the next call's cleanup.
            val loginViewModel = activity.viewModels<LoginViewModel>()
            PrivacyFlags.loginViewModelRef = WeakReference(loginViewModel.value)
            // Both observers receive the same timestamp, which ties them to this launch.
            val currentTimeMillis = System.currentTimeMillis()
            val userInfoObserver = SuccessCallback(currentTimeMillis, activity)
            PrivacyFlags.userInfoObserverRef = WeakReference(userInfoObserver)
            loginViewModel.value.userInfoLiveData.observe(activity, userInfoObserver)

            val bindStateObserver = BindFailListener(currentTimeMillis, activity)
            PrivacyFlags.bindStateObserverRef = WeakReference(bindStateObserver)
            loginViewModel.value.loginStateLiveData.observe(activity, bindStateObserver)

            // BindCallback receives the lazy delegate rather than its resolved value, together
            // with the same id and token the flow starts with.
            PrivacyFlags.startAuthFlow(activity, "", userId, token, false, false, BindCallback(userId, token, loginViewModel))
        }
    }

    /**
     * A null userId becomes "", which gives the path "/v2/users/" and a user_id param of "". The
     * id is sent both in the path and as a parameter.
     */
    override fun getUserInfo(userId: String?): String {
        val api = UserInfoApi()
        val id = userId ?: ""
        val params = linkedMapOf("user_id" to id)
        val path = "/v2/users/" + id
        val url = api.getHostUrl() + path
        val builder = GetRequestBuilder()
        builder.url = url
        builder.headers = api.getHeader()
        builder.params = api.combineParams(params)
        val response = builder.build().execute()
        val userInfo = ResponseParser.parseResponse(response, User::class.java, UserInfoResponseHandler(api))
        return Gson().toJson(userInfo)
    }

    /**
     * This only calls initServices on the holder, the same call onCreate makes once privacy is
     * agreed.
     */
    override fun logout() {
        AppContextHolder.instance.initServices()
    }

    override fun openAccountCenter(activity: Activity) {
        val intent = Intent(activity, AccountCenterActivity::class.java)
        safeStartActivity(activity, intent)
    }

    override fun observeAccountUnbind(activity: AppCompatActivity) {
        LiveEventBus.get().with("account_primary_account_unbind", AppEvent.DismissEvent::class.java)
            .myObserve(activity, AccountUnbindObserver(activity))
    }

    override fun getVipProducts(): String {
        val api = BravaZo()
        val params = LinkedHashMap<String, String>()
        val mainland = AppConfig.distribution().isMainland
        // Mainland builds always send "cn". Elsewhere the device country is used, except that
        // "cn", empty or null map to "us": country "jp" gives "jp", and country "cn" on an
        // overseas build gives "us".
        var region = "cn"
        if (!mainland) {
            val country = LocalEnvUtil.getCountry()
            region = if ("cn" == country || country.isNullOrEmpty()) "us" else country
        }
        params["region"] = region
        val url = api.getHostUrl() + "/v2/vips"
        val builder = PostRequestBuilder(null)
        builder.url = url
        builder.body = null
        builder.headers = api.getHeader()
        builder.params = api.combineParams(params)
        val response = builder.build().execute()
        val vipList = ResponseParser.parseResponse(response, VipInfo::class.java, BravaZo.ResponseAdapter(api))
        return Gson().toJson(vipList)
    }

    override fun onAppForeground(activity: Activity) {
        PrivacyFlags.activityRef = WeakReference(activity)
        PrivacyFlags.appName = "imagetool"
        // Any appType containing "huawei" turns off Google, Facebook and one-tap login, and
        // nothing in this method turns them back on.
        if (AppConfig.meta().appType.contains("huawei")) {
            PrivacyFlags.googleLoginEnabled = false
            PrivacyFlags.facebookLoginEnabled = false
            PrivacyFlags.googleOneTapEnabled = false
        }
        if (PrivacyFlags.activityRef?.get() == null) {
            return
        }
        val isNetworkConnected = PhoneValidator.isAvailable()
        // When the helper still needs initializing, flags are updated with true after a one-second
        // delay on PrivacyFlags.scope and the method returns. Otherwise they are updated at once
        // with the current network state.
        if (isNetworkConnected && AccountLoginHelper.isSupported() && !AccountLoginHelper.isInitialized()) {
            AccountLoginHelper.initialize()
            val delayMillis = 1000L
            PrivacyFlags.scope.launch {
                delay(delayMillis)
                PrivacyFlags.updateFlags(true)
            }
            return
        }
        PrivacyFlags.updateFlags(isNetworkConnected)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        GoogleLoginManager.instance.onActivityResult(requestCode, resultCode, data)
    }
}
