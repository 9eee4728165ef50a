/*
 * Suspending helper that collects network diagnostics for a failed purchase and sends them with
 * the error to EventTracker.trackPurchaseFailed. It checks connectivity and, when connected,
 * resolves a region-chosen host name off the main thread. It then records the time, lookup result,
 * connectivity and network state log.
 */
package app.bootstrap

import androidx.fragment.app.Fragment
import app.analytics.EventTracker
import app.file.formatDate
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.network.NetWorkUtil
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.NetworkStateManager

suspend fun logPurchaseError(purchaseOwner: Fragment, payType: Int, msg: String) {
    val isNet = NetWorkUtil.isConnectNet(purchaseOwner.context)

    // Mainland distributions probe baidu.com and others probe google.com; the host also becomes
    // part of a parameter key.
    val host = if (AppConfig.distribution().isMainland) {
        "baidu.com"
    } else {
        "google.com"
    }

    var ping: String? = null
    // Without a connection no lookup is tried, so the ping parameter is reported as false.
    if (isNet) {
        // The name lookup blocks, so it runs on the IO dispatcher; any failure yields null, which
        // is also reported as false.
        ping = withContext(Dispatchers.IO) {
            try {
                InetAddress.getByName(host).hostAddress
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }
    }
    val errorTime = formatDate("yyyy-MM-dd'T'HH:mm:ssZ", System.currentTimeMillis())
    // For example, a resolved google.com gives the key _ping_google.com_ with the value true.
    val params = mapOf(
        Pair("_errorTime_", errorTime),
        Pair("_ping_${host}_", (!ping.isNullOrEmpty()).toString()),
        Pair("_network_available_", isNet.toString()),
        Pair("_network_records_", NetworkStateManager.getInstance().getLogText())
    )

    EventTracker.trackPurchaseFailed(payType, msg, params)
}
