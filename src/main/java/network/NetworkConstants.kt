package network

import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkConstants {
    /** The device's first IPv4 address that is not loopback, or null. */
    val ipAddress: String?
        get() = try {
            NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress
        } catch (e: Exception) {
            null
        }
}
