package app.cutout.defaults

import java.net.InetAddress

/**
 * Route text of a host for cutout error reports: each address the host resolves to and whether it
 * answers within one second.
 */
class TraceRouteHelper(private val host: String) {
    val traceRoute: String
        get() = try {
            InetAddress.getAllByName(host).joinToString("\n") {
                "${it.hostAddress} reachable: ${it.isReachable(1000)}"
            }
        } catch (e: Exception) {
            "$host: ${e.message}"
        }
}
