/*
 * Gathers network diagnostics for a failed purchase and sends them to the event tracker with the
 * error code and message. The host lookup runs on the IO dispatcher and is tried only when the
 * device reports a connection.
 */
package app.vip

import androidx.databinding.ViewDataBinding
import app.analytics.EventTracker
import app.coroutine.IoDispatcher
import app.file.formatDate
import app.network.NetFailedRecords
import app.util.CoroutineHelper
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity
import java.net.InetAddress

class PurchaseErrorLogger(
    private val activity: BasePurchaseActivity<ViewDataBinding>,
    private val errorCode: Int,
    private val errorMessage: String
) {
    suspend fun logPurchaseError() {
        val networkAvailable = NetWorkUtil.isConnectNet(activity.applicationContext)

        // The host that is probed depends on whether the distribution is mainland.
        val pingedIP = if (AppConfig.distribution().isMainland()) "baidu.com" else "google.com"
        val ip = if (networkAvailable) {
            CoroutineHelper.withContext({
                // A failed lookup yields null, which is reported as a false ping instead of
                // aborting the log.
                return@withContext try {
                    InetAddress.getByName(pingedIP).hostAddress
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }, IoDispatcher)
        } else null

        // 关键信息摘要
        val errorTime = formatDate(4, "yyyy-MM-dd'T'HH:mm:ssZ", System.currentTimeMillis())

        // The ping key contains the probed host name, so the two distributions produce different
        // keys.
        val extraInfo = mapOf(
            Pair("_errorTime_", errorTime),
            Pair("_ping_${pingedIP}_", (!ip.isNullOrEmpty()).toString()),
            Pair("_network_available_", networkAvailable.toString()),
            Pair("_network_records_", NetFailedRecords.getInstance().networkRecords)
        )

        EventTracker.instance.trackPurchaseFailed(errorCode, errorMessage, extraInfo)
    }
}
