/*
 * Reports a failed purchase to analytics with the error code and message and some network
 * diagnostics. These are connectivity, whether a known host resolves, the local error time and
 * NetworkStateManager's log text.
 */
package vip.purchase

import androidx.databinding.ViewDataBinding
import analytics2.AnalyticsLogger
import app.common.util.TimeUtils
import app.network.NetworkStateManager
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.network.NetWorkUtil
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogPurchaseErrorCoroutine(
    private val fragment: BasePurchaseDialogFragment<ViewDataBinding>,
    private val errorCode: Int,
    private val errorMessage: String
) {

  suspend fun invoke() {
    val isConnectNet = NetWorkUtil.isConnectNet(fragment.context)
    // The host also names the ping key, so a mainland build sends "_ping_baidu.com_".
    val pingUrl = if (AppConfig.distribution().isMainland()) "baidu.com" else "google.com"
    // The DNS lookup runs on the IO dispatcher only when connected. Otherwise ip stays null and
    // the ping value is "false".
    val ip = if (isConnectNet) {
      withContext(Dispatchers.IO) {
        try {
          InetAddress.getByName(pingUrl).hostAddress
        } catch (e: Exception) {
          e.printStackTrace()
          // A lookup failure is logged and treated as an unreachable host, not rethrown.
          return@withContext null
        }
      }
    } else {
      null
    }
    val formatTimestamp = TimeUtils.formatTimestamp(
      4,
      "yyyy-MM-dd'T'HH:mm:ssZ",
      System.currentTimeMillis()
    )
    // Every value is sent as a string. Example: connected and resolved gives "true" for both the
    // ping and network keys.
    val extendsMap = mapOf(
      "_errorTime_" to formatTimestamp,
      "_ping_${pingUrl}_" to (!ip.isNullOrEmpty()).toString(),
      "_network_available_" to isConnectNet.toString(),
      "_network_records_" to NetworkStateManager.getInstance().logText
    )
    // Common parameters are built before the failure event is logged.
    AnalyticsLogger.buildCommonParams()
    AnalyticsLogger.logPurchaseFailed(
      errorCode,
      errorMessage,
      extendsMap
    )
  }
}
