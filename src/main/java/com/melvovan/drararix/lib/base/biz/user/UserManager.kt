/*
 * Keeps the current user's record in memory, loads it from an encrypted key-value cache or from
 * the network, and tells registered listeners when it changes. Each load or update goes through
 * launchBlock, which runs the work on the IO dispatcher in the app-wide coroutine scope, then
 * stores the result, may notify listeners, and has VipManager refresh or clear subscription state.
 * readUserInfoCache restores the cached record and then requests a fresh one in either outcome, so
 * the network copy replaces it. The cache holds encrypted JSON under one key, which clearLoginInfo
 * removes.
 */
package com.melvovan.drararix.lib.base.biz.user

import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.melvovan.drararix.lib.base.biz.vip.VipManager
import com.pelnemex.baselib.network.NetworkManager
import com.melvovan.drararix.lib.base.scope.AppCoroutineScope
import app.AppContext
import log.LogUtils
import model.UserDetail
import model.UserInfo
import app.analytics.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.MmkvManager
import crypto.CipherUtils
import util.DeviceUtils
import util.LocaleUtils

class UserManager private constructor() {

    companion object {
        private val TAG = javaClass.simpleName

        @Volatile
        private var instance: UserManager? = null

        fun getInstance(): UserManager {
            return instance ?: synchronized(this) {
                instance ?: UserManager().also { instance = it }
            }
        }
    }

    private var userInfo: UserInfo? = null
    /**
     * Callers add and remove listeners directly; notifyListeners calls each one on the coroutine
     * that changed the record.
     */
    val listeners: MutableList<UserListener> = ArrayList()

    fun isLogin(): Boolean {
        return userInfo?.let {
            // A record with a token but no userDetail still counts as logged out.
            !TextUtils.isEmpty(it.token) && userInfo?.userDetail != null
        } ?: false
    }

    fun getToken(): String? {
        return userInfo?.token
    }

    fun getUserId(): String? {
        return userInfo?.userDetail?.userId
    }

    fun getUserDetail(): UserDetail? {
        return userInfo?.userDetail
    }

    fun updateUserInfo(userInfo: UserInfo) {
        // The in-memory record changes only if the cache write succeeds; when mmkv is null the
        // exception reaches onError and the old record stays.
        launchBlock(
            isNotifyListener = true,
            block = {
                // Cache the user info as encrypted JSON
                val mmkvManager = MmkvManager.instance()
                val encryptedJson = CipherUtils.encrypt(Gson().toJson(userInfo))
                if (mmkvManager.mmkv == null) {
                    throw IllegalStateException("Please invoke init() method first.")
                }
                mmkvManager.mmkv?.encode("key_userinfo", encryptedJson)
                userInfo
            },
            onSuccess = {
                LogUtils.i(
                    TAG,
                    "Update user info success, hasToken: ${!it?.token.isNullOrEmpty()}, isLogin: ${isLogin()}"
                )
            },
            onError = {
                LogUtils.e(TAG, "Update user info error: ${it.message}")
            })
    }

    fun readUserInfoCache() {
        // Listeners are not told about the cached record; they hear about it only once
        // requestUserInfo finishes.
        launchBlock(
            isNotifyListener = false,
            block = {
                val cache = MmkvManager.instance().getString("key_userinfo")
                if (cache.isNullOrEmpty()) null else Gson().fromJson(
                    CipherUtils.decrypt(cache), UserInfo::class.java
                )
            },
            onSuccess = {
                LogUtils.i(TAG, "Read cache user info: $it")
                requestUserInfo()
            },
            onError = {
                LogUtils.e(TAG, "Read user info cache error: ${it.message}")
                requestUserInfo()
            })
    }

    fun requestUserInfo(
        loginParams: Map<String, String>? = null,
        doSuc: (userInfo: UserInfo?) -> Unit = {},
        doFail: (e: Throwable) -> Unit = {}
    ) {
        // When response.data is null, also returns null, so launchBlock stores null and listeners
        // see a logged-out user.
        launchBlock(
            isNotifyListener = true,
            block = {
                val response = NetworkManager.instance()
                    .apiService()
                    .getUserInfo(loginParams ?: getLoginParams())
                response.data?.also {
                    // Cache the user info as encrypted JSON
                    val mmkvManager = MmkvManager.instance()
                    val encryptedJson = CipherUtils.encrypt(Gson().toJson(it))
                    if (mmkvManager.mmkv == null) {
                        // Throwing here skips the store in launchBlock, so the previous record
                        // survives and onError reports the failure to EventTracker.
                        throw IllegalStateException("Please invoke init() method first.")
                    }
                    mmkvManager.mmkv?.encode("key_userinfo", encryptedJson)
                }
            },
            onSuccess = {
                LogUtils.i(
                    TAG,
                    "Requested user info, hasToken: ${!it?.token.isNullOrEmpty()}, isLogin: ${isLogin()}"
                )
                (doSuc.invoke(it))
            },
            onError = {
                LogUtils.e(TAG, "Request user info error: ${it.message}")
                doFail.invoke(it)

                val eventData = mapOf(
                    "request_user_info_error" to "1",
                    "_reason_" to "Request user info error: ${it.message}, userInfo: $userInfo"
                )
                EventTracker.instance().trackEvent(eventData)
            }
        )
    }

    /**
     * Picks one of two fixed parameter sets by isLogin: a logged-in user sends the device hash and
     * api_token with type "15", otherwise device, language and OS details are sent with type "27".
     */
    private fun getLoginParams(): Map<String, String?> {
        return if (isLogin()) {
            mapOf(
                "device_hash" to DeviceUtils.getDeviceId(
                    AppContext.instance().context
                ),
                "type" to "15",
                "api_token" to getToken(),
                "product_id" to "479"
            )
        } else {
            mapOf(
                "device_hash" to DeviceUtils.getDeviceId(
                    AppContext.instance().context
                ),
                "language" to LocaleUtils.getLanguage(),
                "type" to "27",
                "product_id" to "479",
                "platform" to "5",
                "os_name" to Build.BRAND,
                "os_version" to Build.VERSION.RELEASE
            )
        }
    }

    /**
     * Steps run in order: VIP info cleared, cache removed, record nulled, listeners told; a
     * follow-up requestUserInfo then sees isLogin false and uses the logged-out parameters.
     */
    fun clearLoginInfo(debugMsg: String, updateUserInfo: Boolean) {
        LogUtils.i(TAG, "Clear login info: $debugMsg, hasToken: ${!TextUtils.isEmpty(getToken())}")
        AppCoroutineScope.getInstance().scope().launch {
            //Clear vip info
            VipManager.getInstance().clearVipInfo()

            //Clear cache
            MmkvManager.instance().mmkv?.remove("key_userinfo")
            userInfo = null
            notifyListeners()
            if (updateUserInfo) requestUserInfo()
        }
    }

    /** Runs [block] on the IO dispatcher and stores its result as the current user info. */
    fun launchBlock(
        isNotifyListener: Boolean,
        block: suspend () -> UserInfo?,
        onSuccess: (userInfo: UserInfo?) -> Unit,
        onError: (e: Throwable) -> Unit
    ) {
        AppCoroutineScope.getInstance().scope().launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    block()
                }
            }.onSuccess {
                // Assigned before notifying and before onSuccess, so listeners, callbacks and
                // isLogin all see the new record.
                userInfo = it
                if (isNotifyListener) {
                    notifyListeners()
                }
                onSuccess.invoke(userInfo)

                // After every successful load, VIP info is refreshed for a logged-in user, or
                // cleared if the user is logged out but still marked subscribed.
                if (isLogin()) {
                    VipManager.getInstance().requestVipInfo()
                } else if (VipManager.getInstance().isSubscribed()) {
                    VipManager.getInstance().clearVipInfo()
                }
            }.onFailure {
                // On failure userInfo is left as it was and listeners are not notified.
                onError.invoke(it)
            }
        }
    }

    private fun notifyListeners() {
        listeners.forEach {
            it.onUserUpdate(userInfo)
        }
    }
}
