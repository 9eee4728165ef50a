/*
 * Keeps the current VIP info in memory, loads it from an encoded key-value cache when first
 * created and refreshes it from the network for logged-in users. Both paths go through
 * launchBlock, which runs a suspend block on the IO dispatcher inside the app coroutine scope and,
 * on success, replaces vipInfo and notifies every registered listener. A fetched result is
 * serialized with Gson, passed through CacheCodec and written back under the same key, so the next
 * start can read it.
 */
package com.pelnemex.baselib.common.manager

import android.os.Build
import com.pelnemex.baselib.common.scope.AppCoroutineScope
import com.pelnemex.baselib.network.getApiService
import com.pelnemex.baselib.provider.ContextProvider
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLog
import unnamed.CacheCodec
import unnamed.ChannelUtils
import unnamed.DeviceUtils
import unnamed.VipInfo
import unnamed.VipInfoListener
import unnamed.VipInfoRequest
import kotlinx.coroutines.Dispatchers

class VipManager {
    var vipInfo: VipInfo? = null
    private val gson by lazy { Gson() }
    val listeners = mutableListOf<VipInfoListener>()

    companion object {
        private const val TAG = "VipManager"
        private const val KEY_VIP_INFO = "key_vip_info"

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VipManager() }
    }

    init {
        launchBlock(block = {
            val vipInfoCache =
                KeyValueStoreManager.instance.getString(KEY_VIP_INFO)
            if (vipInfoCache.isNullOrEmpty()) {
                // A missing or empty cache returns null, which launchBlock still counts as
                // success, so vipInfo becomes null and listeners are notified.
                return@launchBlock null
            }
            val vipInfoCacheGB = CacheCodec.decode(vipInfoCache)
            gson.fromJson(vipInfoCacheGB, VipInfo::class.java)
        }, onError = {
            AppLog.d(TAG, "Read cache vip info error: ${it.message}")
        })
    }

    fun isVip(): Boolean {
        // Only a status of exactly 1 counts; a null vipInfo or any other status gives false.
        return vipInfo?.getVipStatus() == 1
    }

    fun isEnabled(): Boolean {
        return true
    }

    // Runs the block on a background dispatcher; a successful result replaces the
    // current vip info and notifies listeners, a failure is passed to onError.
    fun launchBlock(
        block: suspend () -> VipInfo?,
        onError: (error: Throwable) -> Unit
    ) {
        AppCoroutineScope.instance.getAppCoroutineScope().launch {
            val result = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    block()
                }
            }
            if (result.isSuccess) {
                vipInfo = result.getOrNull()
                notifyListeners()
            }
            // On failure vipInfo keeps its old value and no listener is called; only onError runs.
            result.exceptionOrNull()?.let {
                onError.invoke(it)
            }
        }
    }

    fun notifyListeners() {
        for (listener in listeners) {
            listener.onVipInfoChanged(vipInfo)
        }
    }

    fun requestVipInfo() {
        // Without a logged-in user no request is made and the current vipInfo stays as it is.
        if (!UserManager.instance.isLogin()) {
            return
        }
        launchBlock(block = {
            val context = ContextProvider.instance.getContext()
            val body = VipInfoRequest(
                DeviceUtils.getNewDeviceId(context),
                "479".toInt(),
                "android",
                "Android Drararix Photo Editor",
                ChannelUtils.getChannel(context),
                Build.VERSION.RELEASE,
                Build.BRAND,
                UserManager.instance.getUserName(),
                null,
                null
            )
            val vipInfo = getApiService().getVipInfo(body).getData()
            vipInfo?.let {
                // Only non-null data is cached, encoded the way the init block decodes it, so a
                // response without data leaves the stored copy unchanged.
                val vipInfoJson = gson.toJson(it)
                val vipInfoJsonGB = CacheCodec.encode(vipInfoJson)
                KeyValueStoreManager.instance.store?.encode(KEY_VIP_INFO, vipInfoJsonGB)
            }
            vipInfo
        }, onError = {
            AppLog.d(TAG, "Request vip info error: ${it.message}")
        })
    }
}
