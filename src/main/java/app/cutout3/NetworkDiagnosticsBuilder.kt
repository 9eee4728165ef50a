/*
 * Builds a diagnostic text for one host: it runs a trace route through TraceRouteHelper, reads the
 * active network's link bandwidth from ConnectivityManager, and joins both into one string.
 */
package app.cutout3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.cutout.defaults.TraceRouteHelper

class NetworkDiagnosticsBuilder(
    private val host: String,
    private val context: Context,
) {
    fun build(): String {
        val networkInfo = TraceRouteHelper(host).trace()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Without an active network or capabilities both speeds print as 0; the downstream value
        // is followed directly by the upstream value and a single Kbps suffix.
        return "Host address: $host" +
                ", downSpeed: ${networkCapabilities?.linkDownstreamBandwidthKbps ?: 0}" +
                "${networkCapabilities?.linkUpstreamBandwidthKbps ?: 0}Kbps\nTraceRoute: \n" +
                networkInfo
    }
}
