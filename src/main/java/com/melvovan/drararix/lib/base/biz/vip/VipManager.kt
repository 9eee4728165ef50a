/*
 * Keeps one process-wide VIP record, loads it from an encoded JSON cache when created, and
 * refreshes it from the server for logged-in users. Both paths go through launchBlock, which runs
 * the work on the IO dispatcher and, on success, replaces the in-memory record and notifies
 * listeners. requestVipInfo writes the "key_vip_info" cache entry and clearVipInfo empties it.
 */
package com.melvovan.drararix.lib.base.biz.vip

import android.os.Build
import app.AppContext
import bean.VipInfo
import bean.VipInfoRequest
import channel.ChannelUtils
import codec.CodecUtils
import com.google.gson.Gson
import com.melvovan.drararix.lib.base.biz.user.UserManager
import com.melvovan.drararix.lib.base.network.ApiManager
import com.melvovan.drararix.lib.base.scope.AppCoroutineScope
import device.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.LogUtils
import storage.MmkvManager

class VipManager private constructor() {

    companion object {
        private val TAG = javaClass.simpleName

        @Volatile
        private var instance: VipManager? = null

        /**
         * Double-checked locking: the volatile field lets callers skip the lock once the instance
         * exists, and the second check inside synchronized stops two threads from each creating
         * one.
         */
        fun getInstance(): VipManager {
            return instance ?: synchronized(this) {
                instance ?: VipManager().also { instance = it }
            }
        }
    }

    private val listeners = mutableListOf<VipInfoListener>()

    private var vipInfo: VipInfo? = null

    init {
        // A missing key or an empty string, which clearVipInfo writes, yields null, so vipInfo
        // stays null and listeners are still notified.
        launchBlock({
            MmkvManager.Instance.getInstance().get("key_vip_info")?.let { json ->
                if (json.isNotEmpty()) {
                    val cacheJson = CodecUtils.decode(json)
                    Gson().fromJson(cacheJson, VipInfo::class.java)
                } else {
                    null
                }
            }
        }, {
            LogUtils.d(TAG, "Read cache vip info error: ${it.message}")
        })
    }

    fun clearVipInfo() {
        vipInfo = null
        MmkvManager.Instance.getInstance().put("key_vip_info", "")
        notifyListeners()
    }

    /**
     * A null record counts as not VIP, and only a status of exactly 1 returns true.
     */
    fun isVip(): Boolean = vipInfo?.getVipStatus() == 1

    fun isSubscribed(): Boolean = vipInfo?.getSubscribeStatus() == 1

    // Runs the block on the IO dispatcher; a successful result replaces the current vip info.
    private fun launchBlock(block: suspend () -> VipInfo?, onError: (Throwable) -> Unit) {
        AppCoroutineScope.getInstance().getScope().launch {
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    block()
                }
            }.onSuccess {
                // A thrown error skips this and keeps the previous record, but a null result from
                // the block clears it.
                vipInfo = it
                notifyListeners()
            }.onFailure {
                onError(it)
            }
        }
    }

    fun requestVipInfo() {
        // Without a login no request is sent and the current record is left unchanged.
        if (!UserManager.getInstance().isLogin()) {
            return
        }
        launchBlock({
            val context = AppContext.getInstance().getContext()
            val imei = DeviceUtils.getNewDeviceId(context)
            val appId = "479".toInt()
            val channelCode = ChannelUtils.getChannel(context)
            val systemVersion = Build.VERSION.RELEASE
            val brand = Build.BRAND
            val token = UserManager.getInstance().getToken()
            val body = VipInfoRequest(
                imei,
                appId,
                "android",
                "Android Drararix Photo Editor",
                channelCode,
                systemVersion,
                brand,
                token,
                null,
                null
            )

            val api = ApiManager.getInstance().getApiService()
            val response = api.getVipInfo(body)
            val bean = response.getData()
            // Only non-null data is cached, while null data still clears the in-memory record
            // without touching the stored cache.
            bean?.let {
                MmkvManager.Instance.getInstance()
                    .put("key_vip_info", CodecUtils.encode(Gson().toJson(it)))
            }
            bean
        }, {
            LogUtils.d(TAG, "Request vip info error: ${it.message}")
        })
    }

    private fun notifyListeners() {
        listeners.forEach { it.onVipInfoChanged(vipInfo) }
    }
}
