/*
 * A process-wide singleton that holds the current VIP info, a promotion list and the change
 * listeners. On creation it asynchronously reads the encrypted cached VIP JSON from `KvStore`,
 * decrypts it, parses it, stores it and notifies listeners. `requestVipInfo` fetches fresh data
 * through `LoginService` for logged-in users, caches the encrypted raw response under the same key
 * and hands the result to `VipInfoCallback`. The duration and entitlement checks are all derived
 * from the stored `vipInfo`, so they return 0 or false until one of these loads has completed.
 */
package app.vip

import app.core.AesCipher
import app.instances.InstanceHolder
import app.kv.KvStore
import app.model2.PromotionData
import app.model2.VipInfo
import router.Router
import router.ServiceLocator
import app.user.UserManager
import app.vip2.VipInfoCallback
import com.pelnemex.common.business.api.AppConfig
import com.google.gson.Gson
import com.melvovan.drararix.export.vip.router.provider.IVipService
import com.melvovan.drararix.module.login.export.provider.LoginService
import kotlinx.coroutines.launch

class VipManager private constructor() {
    private val gson = Gson()
    private var mainlandOverride = false
    var goodsList: List<PromotionData>? = null
    var vipInfo: VipInfo? = null
    val listeners: MutableList<VipInfoListener> = ArrayList()
    var isVip = false

    companion object {
        @Volatile
        private var created: VipManager? = null

        @get:JvmName("instance")
        val instance: VipManager get() = getInstance()

        fun getInstance(): VipManager {
            // Double-checked locking on the `@Volatile` `created` field ensures that at most one
            // instance is constructed, even under concurrent first calls.
            return created ?: synchronized(this) {
                created ?: VipManager().also { created = it }
            }
        }

        /**
         * This static check asks `IVipService` and is independent of the instance field `isVip`
         * and of `vipInfo`.
         */
        fun isVip(): Boolean {
            return ServiceLocator.get(IVipService::class.java).isVipActive()
        }
    }

    init {
        InstanceHolder.getInstance().scope.launch {
            LaunchBlockCoroutine(
                {
                    KvStore.getInstance().getString("key_xxx_xxx")
                        ?.let {
                            KvStore.getInstance().decryptString(it)
                        }
                        ?.let {
                            gson.fromJson(it, VipInfo::class.java)
                        }
                },
                {
                    // The block yields null when nothing is cached or the JSON is null, so
                    // `vipInfo` may be cleared to null and listeners are still notified.
                    this@VipManager.vipInfo = it as VipInfo?
                    notifyListeners()
                },
                VipCacheErrorLogger()
            ).run()
        }
    }

    /**
     * Returns the first entry whose `promoteId` equals `type`. It returns null when the list is
     * unset or nothing matches.
     */
    fun findGoodsByType(type: Int): PromotionData? {
        val goodsList = goodsList
        goodsList ?: return null
        var productInfoBean: PromotionData? = null
        for (productInfo in goodsList) {
            if (productInfo.promoteId == type) {
                productInfoBean = productInfo
                break
            }
        }
        return productInfoBean
    }

    fun getTotalDuration(): Long {
        val vipInfo = vipInfo ?: return 0
        // Example: quota 10, candy 5 and limit 3 give 18. `getBaseDuration` leaves out `limit` and
        // gives 15.
        return vipInfo.quota + vipInfo.candy + vipInfo.limit
    }

    fun getBaseDuration(): Long {
        val vipInfo = vipInfo ?: return 0
        return vipInfo.quota + vipInfo.candy
    }

    fun isMainland2(): Boolean {
        return if (mainlandOverride) {
            true
        } else AppConfig.distribution().isMainland()
    }

    /**
     * The comparison is strictly greater: a total of 18 with credits 18 is false unless the user
     * is subscribed.
     */
    fun canUseFeature(credits: Int): Boolean {
        return isSubscribed || getTotalDuration() > credits
    }

    fun hasQuota(credits: Int) = canUseFeature(credits)

    fun getExpireTimeMillis() = getTotalDuration()

    fun getExpireDateText(): String =
        java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(java.util.Date((vipInfo?.expiredAt ?: 0L) * 1000))

    val isSubscribed: Boolean
        get() {
            val vipInfo = vipInfo
            // Only `status == 1` counts as subscribed.
            return vipInfo != null && vipInfo.status == 1
        }

    fun isVip(credits: Int) = canUseFeature(credits)

    /**
     * This returns the mutable `isVip` field, not the companion's service-based `isVip()`.
     */
    fun isEnabled() = isVip

    fun notifyVipChanged() = notifyListeners()

    fun notifyListeners() {
        // Listeners are called on whatever thread calls this method. `VipInfoLiveData` copes with
        // calls off the main thread by using `postValue`.
        for (listener in listeners) {
            listener.onVipInfoChanged(vipInfo)
        }
    }

    fun requestVipInfo() {
        // When the user is not logged in, no request is made and the current `vipInfo` stays as it
        // is.
        if (!UserManager.getInstance().isLoggedIn()) {
            return
        }
        InstanceHolder.getInstance().scope.launch {
            LaunchBlockCoroutine(
                {
                    Router.getInstance()
                    // A missing `LoginService` throws, and the failure is routed to
                    // `VipRequestErrorLogger` rather than to the success callback.
                    val loginService = Router.get(
                        LoginService::class.java
                    ) ?: throw IllegalStateException("Get vipInfo is null.")

                    val res = loginService.getVipProducts()

                    val vipInfo = gson.fromJson(res, VipInfo::class.java)
                    // The response is cached only when it parses to a non-null object. It is
                    // stored as the raw response encrypted with `AesCipher`, under the same key
                    // the constructor reads.
                    vipInfo?.let {
                        KvStore.getInstance().setString("key_xxx_xxx",
                            AesCipher.encrypt(res))
                    }
                    vipInfo
                },
                VipInfoCallback(this@VipManager)::invoke,
                VipRequestErrorLogger()
            ).run()
        }
    }
}
