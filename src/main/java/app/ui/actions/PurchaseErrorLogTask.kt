/*
 * Reports a failed purchase to analytics along with network diagnostics. It checks connectivity
 * and, only when connected, resolves a reachability host on the IO dispatcher; a null result marks
 * the lookup as failed. The error time, lookup outcome keyed by host, connectivity flag and
 * network state log are sent with the error code and message. run suspends, so it must be called
 * from a coroutine.
 */
package app.ui.actions

import analytics2.AnalyticsLogger
import androidx.databinding.ViewDataBinding
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.NetworkStateManager
import app.common.util.TimeUtils

class PurchaseErrorLogTask(
    private val activity: BasePurchaseActivity<ViewDataBinding>,
    private val errorCode: Int,
    private val errorMessage: String?,
) {
    suspend fun run() {
        val isHasNet = NetWorkUtil.isConnectNet(activity.applicationContext)
        // Non-mainland distributions resolve google.com and mainland ones baidu.com, so the ping
        // key reads, for example, _ping_google.com_.
        val host = if (!AppConfig.distribution().isMainland()) "google.com" else "baidu.com"
        var ip: String? = null
        if (isHasNet) {
            // Resolve the host off the main thread to check that DNS works
            ip = withContext(Dispatchers.IO) {
                (HostAddressTask(host).run())
            }
        }
        val errorTime = TimeUtils.formatTimestamp(
            4,
            "yyyy-MM-dd'T'HH:mm:ssZ",
            System.currentTimeMillis()
        )
        val additionInfo = mapOf(
            "_errorTime_" to errorTime,
            "_ping_${host}_" to "${!ip.isNullOrEmpty()}",
            "_network_available_" to "$isHasNet",
            "_network_records_" to NetworkStateManager.getAccessor().getLogText(),
        )
        AnalyticsLogger.getInstance().logPurchaseFailed(
            errorCode,
            errorMessage,
            additionInfo
        )
    }

    /**
     * Resolves a host name to its address text, returning null on any exception instead of
     * throwing.
     */
    class HostAddressTask(private val pingHost: String) {
        fun run(): String? {
            return try {
                InetAddress.getByName(pingHost).hostAddress
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
