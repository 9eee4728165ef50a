/*
 * Logs a purchase failure together with network diagnostics. It checks connectivity, and only when
 * connected does it resolve a host name. It then sends the error with a timestamp, the resolution
 * result, the availability flag and the network log text.
 */
package vip.purchase

import analytics2.AnalyticsLogger
import androidx.fragment.app.Fragment
import app.common.util.TimeUtils
import app.network.NetworkStateManager
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.network.NetWorkUtil
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Fragment.logPurchaseErrorCoroutine2(
    purchasePlatform: Int,
    errorMessage: String,
) {
    val context = this.context
    val isAvailable = NetWorkUtil.isConnectNet(context)
    // The probed host depends on whether the distribution is mainland.
    val pingingAddress = if (!AppConfig.distribution().isMainland) {
        "google.com"
    } else {
        "baidu.com"
    }
    // A successful DNS lookup serves as the reachability check
    val ip = if (isAvailable) {
        // The DNS lookup blocks, so it runs on the IO dispatcher; any exception yields null.
        withContext(Dispatchers.IO) {
            try {
                InetAddress.getByName(pingingAddress).hostAddress
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    } else {
        null
    }
    AnalyticsLogger.getInstance().logPurchaseFailed(
        purchasePlatform = purchasePlatform,
        errorCode = errorMessage,
        extra = mapOf(
            "_errorTime_" to TimeUtils.getTimeStamp(4, "yyyy-MM-dd'T'HH:mm:ssZ", System.currentTimeMillis()),
            "_ping_${pingingAddress}_" to (!ip.isNullOrEmpty()).toString(),
            "_network_available_" to isAvailable.toString(),
            "_network_records_" to NetworkStateManager.getInstance().getLogText()
        )
    )
}
