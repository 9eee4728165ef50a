/*
 * Resolves a host name to its IP address text, or returns null if the lookup fails.
 */
package app.cutout3

import java.net.InetAddress

fun hostAddress(host: String): String? {
    return try {
        InetAddress.getByName(host).hostAddress
    } catch (e: Exception) {
        e.printStackTrace()

        null
    }
}
