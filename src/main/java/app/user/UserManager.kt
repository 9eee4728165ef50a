/*
 * Holds the process-wide user session in a lazily created singleton, keeping the current UserInfo
 * in memory and encrypted in KvStore under key_userinfo. requestUserInfo and updateUserInfo both
 * go through launchBlock, which runs the work on the IO dispatcher inside the shared scope, stores
 * the result, notifies listeners and then refreshes VIP or free-trial state. clearLoginInfo wipes
 * VIP and cached user data and can refetch afterwards. Setting pendingRefresh queues one more
 * requestUserInfo to run after the current load succeeds.
 */
package app.user

import android.text.TextUtils
import app.core.AesCipher
import app.instances.InstanceHolder
import app.event.LoginEvent
import app.kv.KvStore
import app.model2.User
import app.model2.UserInfo
import app.vip.VipManager
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.export.vip.router.provider.IVipService
import com.melvovan.drararix.module.login.export.provider.LoginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.ServiceLocator

class UserManager private constructor() {

    val gson = Gson()

    /**
     * Only this class assigns it: on a successful launchBlock, at the start of updateUserInfo, and
     * to null in clearLoginInfo.
     */
    var userInfo: UserInfo? = null
        private set

    /**
     * Called with the new userInfo after clearLoginInfo, and after each successful launchBlock
     * whose notifyListeners flag is set.
     */
    val listeners = mutableListOf<UserInfoListener>()

    var pendingRefresh = false

    val token: String?
        get() = userInfo?.apiToken

    val userId: String?
        get() = userInfo?.user?.userId

    /**
     * Read once when the singleton is built. Outside mainland it starts false; in mainland it
     * starts from key_ai_watermark_setting, which defaults to true.
     */
    var norlaNexEnabled: Boolean =
        if (AppConfig.distribution().isMainland()) {
            KvStore.getInstance().getBoolean("key_ai_watermark_setting", true)
        } else {
            false
        }

    fun clearLoginInfo(reason: String, isReGetInfo: Boolean) {
        Logger.d(TAG, "Clear login info: $reason")

        // VIP state is cleared and announced before the cached user is removed and listeners get
        // null.
        InstanceHolder.getInstance().scope.launch {
            val vipManager = VipManager.getInstance()
            vipManager.vipInfo = null
            vipManager.isVip = false
            KvStore.getInstance().remove("key_xxx_xxx")
            vipManager.notifyVipChanged()
            KvStore.getInstance().remove("key_userinfo")
            userInfo = null
            listeners.forEach { it.onUserInfoChanged(userInfo) }

            // requestUserInfo only launches another coroutine, so LoginEvent(false) is posted
            // before the refetch finishes. With userInfo now null, the refetch normally creates an
            // anonymous user.
            if (isReGetInfo) requestUserInfo()

            LiveEventBus.get(LoginEvent::class.java).post(LoginEvent(false))
        }
    }

    fun isLogin() = isLoggedIn()

    fun isLoggedIn(): Boolean {
        return userInfo != null && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)
    }

    /**
     * An empty or absent token counts as valid. Otherwise the text after the first comma must be
     * 33 characters starting with '0'. With no comma, indexOf gives -1, so the whole token is
     * checked.
     */
    fun hasValidToken(): Boolean {
        if (token.isNullOrEmpty()) return true

        val substring = token!!.substring(token!!.indexOf(",") + 1)

        return substring.length == 33 && substring.startsWith("0")
    }

    fun isInfoComplete(): Boolean {
        // Outside mainland the check always passes; in mainland a non-empty telephone is required.
        if (!AppConfig.distribution().isMainland()) return true

        val telephone = userInfo?.user?.telephone
        return !telephone.isNullOrEmpty()
    }

    /**
     * Any exception from block reaches onError and leaves userInfo unchanged. On success the order
     * is: replace userInfo, notify listeners, call onSuccess, then handle VIP or free trial.
     */
    fun launchBlock(
        notifyListeners: Boolean,
        handleVip: Boolean,
        block: suspend () -> UserInfo,
        onSuccess: (UserInfo) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        InstanceHolder.getInstance().scope.launch {
            runCatching { withContext(Dispatchers.IO) { block() } }
                .onSuccess { result ->
                    userInfo = result
                    if (notifyListeners) {
                        listeners.forEach { it.onUserInfoChanged(userInfo) }
                    }
                    onSuccess(result)

                    if (handleVip) {
                        // IVipService must be registered, or the !! throws when a logged-in user
                        // is outside mainland.
                        if (isLoggedIn()) {
                            VipManager.getInstance().requestVipInfo()
                            if (!AppConfig.distribution().isMainland()) {
                                ServiceLocator.get(IVipService::class.java)!!.syncVipState()
                            }
                        } else {
                            // A user who is not logged in but still passes canUseFeature(0) has
                            // VIP state wiped, as in clearLoginInfo.
                            if (VipManager.getInstance().canUseFeature(0)) {
                                val vipManager = VipManager.getInstance()
                                vipManager.vipInfo = null
                                vipManager.isVip = false
                                KvStore.getInstance().remove("key_xxx_xxx")
                                vipManager.notifyVipChanged()
                            }
                            FreeTrialManager.getInstance().requestFreeTrialPoint()
                        }
                    } else {
                        FreeTrialManager.getInstance().requestFreeTrialPoint()
                    }
                }
                .onFailure { onError(it) }
        }
    }

    /**
     * A logged-in user gets fresh User data grafted onto the existing userInfo object in place;
     * anyone else gets an anonymous user. The result is encrypted into key_userinfo before
     * launchBlock installs it.
     */
    fun requestUserInfo() {
        launchBlock(
            notifyListeners = true,
            handleVip = true,
            block = {
                val currentUserInfo = if (isLoggedIn()) {
                    val uid = userInfo?.user?.userId
                    if (uid.isNullOrEmpty()) {
                        gson.fromJson(ServiceLocator.get(LoginService::class.java)?.createAnonymousUser(), UserInfo::class.java)
                    } else {
                        gson.fromJson(ServiceLocator.get(LoginService::class.java)?.getUserInfo(userId), User::class.java).let {
                            // Throws if userInfo was cleared during the fetch, which sends the
                            // call to onError.
                            checkNotNull(userInfo, { "getUserInfo is login, but userInfo is null." }).apply {
                                user = it
                            }
                        }
                    }
                } else {
                    gson.fromJson(ServiceLocator.get(LoginService::class.java)?.createAnonymousUser(), UserInfo::class.java)
                }

                KvStore.getInstance().put("key_userinfo", AesCipher.encrypt(Gson().toJson(currentUserInfo)))
                currentUserInfo
            },
            onSuccess = {
                if (pendingRefresh) {
                    // The flag is cleared before refetching, so one request causes only one extra
                    // refresh.
                    pendingRefresh = false
                    requestUserInfo()
                }
            },
            onError = {
                Logger.e(TAG, "requestUserInfo error: ${it.message}")
            },
        )
    }

    fun updateUserInfo(newUserInfo: UserInfo, listener: () -> Unit) {
        // The value is set at once so readers see it right away. The encrypted write, listeners,
        // VIP handling and listener all wait for the background block. A failed write is silently
        // ignored.
        userInfo = newUserInfo

        launchBlock(
            notifyListeners = true,
            handleVip = true,
            block = {
                KvStore.getInstance().put("key_userinfo", AesCipher.encrypt(gson.toJson(newUserInfo)))
                newUserInfo
            },
            onSuccess = {
                listener()
                if (pendingRefresh) {
                    pendingRefresh = false
                    requestUserInfo()
                }
            },
            onError = {},
        )
    }

    companion object {
        private const val TAG = "UserManager"

        @Volatile
        private var created: UserManager? = null

        /**
         * Renaming the getter avoids a JVM signature clash with the getInstance function below.
         */
        @get:JvmName("instance")
        val instance: UserManager get() = getInstance()

        @JvmStatic
        fun getInstance(): UserManager {
            // Double-checked locking: @Volatile on created makes the instance built inside
            // synchronized visible to other threads.
            return created ?: synchronized(this) {
                created ?: UserManager().also { created = it }
            }
        }
    }
}
