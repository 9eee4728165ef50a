/*
 * Reports a purchase failure with network diagnostics. It checks connectivity, resolves a
 * reachability host by DNS only when connected, and sends the error code, message and a map of
 * error time, resolution result, connectivity and recorded network state to the analytics tracker.
 * Implementing a suspend function type lets an instance be passed directly as a coroutine block.
 */
package app.vip

import app.analytics.EventTracker
import app.common.util.formatTimestamp
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.NetworkStateManager
import kotlinx.coroutines.CoroutineScope

class NewVipPurchaseErrorLogger(
    private val activity: NewVipActivity,
    private val errorCode: Int,
    private val errorMessage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = log()

    suspend fun log() {
        val isConnected = NetWorkUtil.isConnectNet(activity.applicationContext)
        // The host depends on the distribution, so the diagnostic key differs between mainland and
        // other builds.
        val host = if (AppConfig.distribution().isMainland) "baidu.com" else "google.com"

        // The lookup blocks, so it runs on the IO dispatcher; any failure yields null and the ping
        // is reported as failed.
        val hostAddress = if (isConnected) {
            withContext(Dispatchers.IO) {
                try {
                    InetAddress.getByName(host).hostAddress
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } else null

        val commonInfo = mapOf(
            "_errorTime_" to formatTimestamp(4, "yyyy-MM-dd'T'HH:mm:ssZ", System.currentTimeMillis()),
            "_ping_${host}_" to (!hostAddress.isNullOrEmpty()).toString(),
            "_network_available_" to isConnected.toString(),
            "_network_records_" to NetworkStateManager.getInstance().getLogText()
        )

        val extraInfo = EventTracker.commonParams()

        EventTracker.trackPurchaseFailed(
            errorCode,
            errorMessage,
            commonInfo
        )
    }
}
