/*
 * Builds a text report for a host from its trace-route output and the active network's downstream
 * and upstream link bandwidth in Kbps.
 */
package app.cutout3

import android.content.Context
import android.net.ConnectivityManager
import app.cutout.defaults.TraceRouteHelper

fun networkSpeed(host: String, context: Context): String {
    // The trace-route text is computed first and appended to either result.
    val traceRoute = TraceRouteHelper(host).traceRoute

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val network = connectivityManager.getActiveNetwork()
    val capabilities = connectivityManager.getNetworkCapabilities(network)

    capabilities?.let {
        val downSpeed = it.linkDownstreamBandwidthKbps
        val upSpeed = it.linkUpstreamBandwidthKbps
        return "Host address: ${host}, downSpeed: ${downSpeed}Kbps, upSpeed: ${upSpeed}Kbps" +
                "\nTraceRoute: \n$traceRoute"
    }

    // When capabilities are null, both speeds are reported as 0Kbps.
    return "Host address: ${host}, downSpeed: 0Kbps, upSpeed: 0Kbps" +
            "\nTraceRoute: \n$traceRoute"
}
