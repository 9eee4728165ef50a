/*
 * Looks up the IP address of the gateway host once, in the background, when the single shared
 * instance is first created. Callers read the result from domainIp, which stays null until the
 * lookup finishes and also stays null if it fails.
 */
package com.pelnemex.baselib.network

import com.pelnemex.baselib.common.scope.AppCoroutineScope
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLog
import java.net.InetAddress
import java.net.URL

/**
 * 域名解析ip 配置
 */
class HttpConfigManager {

    var domainHost: String? = null
    var domainIp: String? = null

    init {
        //获取域名解析ip
        AppCoroutineScope.instance.appCoroutineScope.launch {
            // The DNS lookup blocks, so it runs on the IO dispatcher, and the result is assigned
            // after withContext returns.
            domainIp = withContext(Dispatchers.IO) {
                try {
                    val url = URL("https://gw.host.example")
                    val host = url.host
                    val remoteAddress = InetAddress.getByName(host)
                    return@withContext remoteAddress.hostAddress
                } catch (e: Exception) {
                    AppLog.d("HttpConfigManager", "Get domain ip error: " + e.message)
                    return@withContext null
                }
            }
        }

    }

    companion object {

        /**
         * Synchronized lazy creation means the lookup starts only once, on the first access to
         * instance.
         */
        val instance: HttpConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpConfigManager()
        }
    }

}
