/*
 * Looks up the host's IP address text. Any failure is printed and yields null.
 */
package cutout.repository

import java.net.InetAddress

class HostAddressResolver(private val host: String) {
    fun resolve(): String? {
        try {
            return InetAddress.getByName(host).hostAddress
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
