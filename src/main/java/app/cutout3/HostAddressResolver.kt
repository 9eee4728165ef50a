/*
 * Resolves the host name through InetAddress to its address text, returning null after any lookup
 * exception.
 */
package app.cutout3

import java.net.InetAddress

/**
 * 解析主机的 IP 地址
 *
 * @param pingHost 主机名
 *
 */
class HostAddressResolver(private val pingHost: String) {
    fun resolve(): String? {
        return try {
            InetAddress.getByName(pingHost).hostAddress
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
