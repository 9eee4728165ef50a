/*
 * Holds the current user's login info in memory and keeps a serialized copy in the key-value store
 * under "key_userinfo". Reading the cache, fetching from the API and applying a given UserInfo all
 * go through launchBlock. launchBlock runs the work on the IO dispatcher, replaces userInfo with
 * the result, optionally notifies listeners, and requests VIP info when the user counts as logged
 * in.
 */
package com.pelnemex.baselib.common.manager

import android.os.Build
import android.text.TextUtils
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.common.scope.AppCoroutineScope
import com.pelnemex.baselib.data.User
import com.pelnemex.baselib.data.UserInfo
import com.pelnemex.baselib.network.apiService
import com.pelnemex.baselib.provider.ContextProvider
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLog
import unnamed.DeviceUtils
import unnamed.DimensionUtils
import unnamed.StringCodec
import unnamed.UserInfoListener

class UserManager private constructor() {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }
    }

    /**
     * Every derived property below reads this. launchBlock overwrites it and clearLoginInfo sets
     * it to null.
     */
    var userInfo: UserInfo? = null

    private val gson by lazy {
        Gson()
    }

    /**
     * notifyListeners passes each listener the current userInfo, which may be null.
     */
    @JvmField
    val listeners = mutableListOf<UserInfoListener>()

    val token: String?
        get() = userInfo?.apiToken

    val user: User?
        get() = userInfo?.user

    val userName: String?
        get() = user?.userId

    /**
     * All three checks must pass, so info with a null user or an empty token counts as logged out.
     */
    val isLogin: Boolean
        get() = userInfo != null && !TextUtils.isEmpty(userInfo?.apiToken) && userInfo?.user != null

    /**
     * VIP state is cleared and announced before the user is cleared, so by the time user listeners
     * fire, vipInfo is already null.
     */
    fun clearLoginInfo(
        debugMsg: String,
        autoReLogin: Boolean,
    ) {
        AppLog.info("UserManager", "Clear login info: $debugMsg")
        VipManager.instance.vipInfo = null
        KeyValueStoreManager.instance.store?.encode("key_vip_info", "")
        VipManager.instance.notifyListeners()

        KeyValueStoreManager.instance.store?.remove("key_userinfo")
        userInfo = null
        notifyListeners()
        // isLogin is now false, so requestUserInfo falls back to the logged-out parameters from
        // getLoginParams.
        if (autoReLogin) {
            requestUserInfo()
        }
    }

    /**
     * isLogin chooses the parameter set. A logged-in user sends four entries including api_token,
     * and a logged-out one sends seven entries describing the device and language instead.
     */
    fun getLoginParams(): Map<String, String?> {
        val context = ContextProvider.instance.context
        if (isLogin) {
            return hashMapOf(
                "device_hash" to DeviceUtils.deviceHash(context),
                "type" to "15",
                "api_token" to token,
                "product_id" to "479"
            )
        } else {
            return hashMapOf(
                "device_hash" to DeviceUtils.deviceHash(context),
                "language" to DimensionUtils.language,
                "type" to "27",
                "product_id" to "479",
                "platform" to "5",
                "os_name" to Build.BRAND,
                "os_version" to Build.VERSION.RELEASE
            )
        }
    }

    fun notifyListeners() {
        listeners.forEach { listener ->
            listener.onUserInfoChanged(userInfo)
        }
    }

    /**
     * 请求用户信息并更新本地缓存
     * @param loginParams 登录参数
     * @param doSuc 请求成功回调
     * @param doFail 请求失败回调
     */
    fun requestUserInfo(
        loginParams: Map<String, String>? = null,
        doSuc: (UserInfo?) -> Unit = {},
        doFail: (Throwable) -> Unit = {},
    ) {
        // The fetched value replaces userInfo even when it is null. Only a non-null result is
        // written to the store, so the cached copy survives an empty response.
        launchBlock(
            notify = true,
            block = {
                val data = apiService.getUserInfo(loginParams ?: getLoginParams()).getData()
                if (data != null) {
                    KeyValueStoreManager.instance.store?.encode("key_userinfo", StringCodec.encode(gson.toJson(data)))
                }
                data
            },
            onSuccess = {
                AppLog.info("UserManager", "Requested user info, isLogin: $isLogin")
                doSuc(it)
            },
            onError = {
                AppLog.error("UserManager", "Request user info error: ${it.message}")
                doFail(it)
                LogHelper.instance.upload("request_user_info_error", "Request user info error: ${it.message}, isLogin: $isLogin")
            }
        )
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(
        userInfo: UserInfo,
    ) {
        // The given info is written to the store first and only then becomes userInfo and reaches
        // listeners.
        launchBlock(
            notify = true,
            block = {
                KeyValueStoreManager.instance.store?.encode("key_userinfo", StringCodec.encode(gson.toJson(userInfo)))
                userInfo
            },
            onSuccess = {
                AppLog.info("UserManager", "Update user info success, isLogin: $isLogin")
            },
            onError = {
                AppLog.error("UserManager", "Update user info error: ${it.message}")
            }
        )
    }

    /**
     * 读取本地保存的用户信息
     */
    fun readUserInfoCache() {
        // notify stays false, so listeners hear nothing about the cached value. Both callbacks
        // then call requestUserInfo, which notifies them after a successful fetch.
        launchBlock(
            block = {
                val userInfoString = KeyValueStoreManager.instance.getString("key_userinfo")
                if (!userInfoString.isNullOrEmpty()) {
                    gson.fromJson(StringCodec.decode(userInfoString), UserInfo::class.java)
                } else {
                    null
                }
            },
            onSuccess = {
                AppLog.info("UserManager", "Read cache user info, isLogin: $isLogin")
                requestUserInfo()
            },
            onError = {
                AppLog.error("UserManager", "Read user info cache error: ${it.message}")
                requestUserInfo()
            }
        )
    }

    /**
     * Exceptions thrown by block are caught by runCatching, which skips the state update and
     * passes the error to onError, leaving userInfo unchanged.
     */
    private fun launchBlock(
        notify: Boolean = false,
        block: suspend () -> UserInfo?,
        onSuccess: (UserInfo?) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        AppCoroutineScope.instance.appCoroutineScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // 在后台线程中执行的代码
                    block()
                }
            }.onSuccess {
                // The result is assigned before the callbacks run, so listeners and onSuccess see
                // the new isLogin state.
                userInfo = it
                if (notify) {
                    notifyListeners()
                }
                onSuccess(userInfo)
                if (isLogin) {
                    VipManager.instance.requestVipInfo()
                }
            }.onFailure {
                onError(it)
            }
        }
    }
}
