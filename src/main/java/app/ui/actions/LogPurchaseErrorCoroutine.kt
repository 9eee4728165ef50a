package app.ui.actions

import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import app.common.util.TimeUtils
import app.network.NetworkStateManager
import analytics2.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress

/**
 * Logs a purchase error of [NewVipActivity] together with:
 *
 * - the current time (format `yyyy-MM-dd'T'HH:mm:ssZ`),
 * - whether the ping host could be resolved (not tried without a network connection),
 * - whether the network is available,
 * - the recorded network records.
 */
class LogPurchaseErrorCoroutine(
    val activity: NewVipActivity,
    val errorCode: Int,
    val errorMessage: String
) {
    /**
     * This suspends for the DNS lookup, so it must be called from a coroutine.
     */
    suspend fun run() {
        val isConnected = NetWorkUtil.isConnectNet(activity.applicationContext)
        // The host depends on the distribution and becomes part of the log key, for example
        // "_ping_google.com_".
        val host = if (!AppConfig.distribution().isMainland) "google.com" else "baidu.com"

        // Try to resolve the ping host only when we are connected.
        val pingHost = if (isConnected) PingHostCoroutine(host).run() else null

        // The ping is reported true only for a non-empty resolved address. A skipped lookup when
        // offline, or a failed one, reports false.
        val logMap = mapOf(
            "_errorTime_" to TimeUtils.format(4, "yyyy-MM-dd'T'HH:mm:ssZ", System.currentTimeMillis()),
            "_ping_${host}_" to (!pingHost.isNullOrEmpty()).toString(),
            "_network_available_" to isConnected.toString(),
            "_network_records_" to NetworkStateManager.getInstance().getRecords()
        )
        AnalyticsLogger.getInstance()
        AnalyticsLogger.logPurchaseError(errorCode, errorMessage, logMap)
    }

    /**
     * Resolves [hostname] to an IP address on the IO dispatcher; returns null if that fails.
     */
    class PingHostCoroutine(
        val hostname: String
    ) {
        /**
         * getByName blocks on the network, so it runs on IO. Any exception yields null, so a
         * lookup failure never stops the error being logged.
         */
        suspend fun run(): String? = withContext(Dispatchers.IO) {
            try {
                InetAddress.getByName(hostname).hostAddress
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
