/*
 * Holds process-wide network values: the domain of the last resolved real URL, the IP address of
 * the API host, and a persisted request count. init() wires the domain listener once, starts an
 * asynchronous IP lookup and reloads the count from KvStore. saveRequestCount() increments the
 * count and writes it back under the same key.
 */
package app.network

import app.instances.InstanceHolder
import app.config.NetworkConstants
import app.http.HttpClient
import app.kv.KvStore
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.InetAddress
import java.net.URL

class NetworkCacheHelper {

    companion object {
        val instance: NetworkCacheHelper by lazy { NetworkCacheHelper() }
        val tag = this::class.java.simpleName
    }

    var cachedDomain: String? = null
    /**
     * Written from a coroutine, so it stays null until the lookup finishes and goes back to null
     * when the lookup fails.
     */
    var cachedDomainIp: String? = null

    var ossRequestCount = 0

    private var listenerAdded = false

    fun init() {
        // The first init() call adds a listener that records the domain of the resolved real
        // URL.
        if (!listenerAdded) {
            listenerAdded = true
            NetworkConstants.listeners.value.add { _: File, realUrl: String ->
                cachedDomain = realUrl.parseDomain()
            }
        }

        requestDomainIp()

        ossRequestCount = KvStore.getInstance().getInt("key_oss_request_count", 0)
    }

    fun requestDomainIp() {
        // A stored non-empty IP skips the lookup, while a null left by a failure lets the next
        // call retry.
        if (cachedDomainIp != null && cachedDomainIp!!.isNotEmpty()) return
        InstanceHolder.getInstance().scope.launch {
            cachedDomainIp = withContext(Dispatchers.IO) {
                try {
                    // A configured server takes priority; otherwise, the host depends on the
                    // distribution region.
                    val baseUrl = HttpClient.server?.toString() ?: if (AppConfig.distribution().isMainland) {
                        "https://mainland-gateway.example/"
                    } else {
                        "https://global-gateway.example/"
                    }
                    val httpUrl = URL(baseUrl)
                    InetAddress.getByName(httpUrl.host).hostAddress
                } catch (e: Exception) {
                    Logger.e(tag, "Get domain ip error: ${e.message}")
                    null
                }
            }
        }
    }

    fun saveRequestCount() {
        ossRequestCount++
        KvStore.getInstance()
            .encode("key_oss_request_count", ossRequestCount)
    }

}
