/*
 * Looks up the IP address of the host in a fixed URL in the background and keeps it in a private
 * field; callers get no result or completion signal.
 */
package com.melvovan.drararix.lib.base.network

import com.melvovan.drararix.lib.base.scope.AppCoroutineScope
import java.net.InetAddress
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogUtils

class NetworkCacheHelper {

    private var cacheIp: String? = null

    // Resolves the gateway host on the IO dispatcher and caches its address (null on failure).
    fun requestDomainIp() {
        AppCoroutineScope.getInstance().appCoroutineScope.launch {
            // Assigned on the scope's Main dispatcher after the IO lookup returns; a failure
            // overwrites any earlier address with null.
            cacheIp = withContext(Dispatchers.IO) {
                try {
                    val url = URL("https://gateway.example/")
                    val address = InetAddress.getByName(url.host)
                    address.hostAddress
                } catch (e: Exception) {
                    LogUtils.d(TAG, "Get domain ip error: ${e.message}")
                    null
                }
            }
        }
    }

    companion object {
        private val TAG = "NetworkCacheHelper"
    }
}
