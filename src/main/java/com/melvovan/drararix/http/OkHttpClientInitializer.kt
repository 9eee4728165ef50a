/*
 * Builds an OkHttpClient when invoked as a function, reading settings from the manager's options
 * or from DefaultHttpConfig when those are null. It sets an optional disk cache, the configured
 * interceptors and then a logging interceptor, SSL settings, timeouts and a connection pool before
 * build().
 */
package com.melvovan.drararix.http

import defaultconfig.DefaultHttpConfig
import httpconfig.HttpConfig
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ssl.SslUtils
import java.util.concurrent.TimeUnit

internal class OkHttpClientInitializer(private val manager: HttpRequestManager) :
    () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        val options: HttpConfig = manager.options ?: DefaultHttpConfig()
        val builder = OkHttpClient.Builder()
        // The cache is added only when a directory is set and the size is positive, so a size of 0
        // disables it.
        if (options.cacheDirectory() != null && options.cacheSize() > 0) {
            builder.cache(Cache(options.cacheDirectory()!!, options.cacheSize()))
        }
        options.interceptors()?.forEach {
            builder.addInterceptor(it)
        }
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = if (options.isLogEnabled()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Added after the configured interceptors, so it logs requests as those interceptors left
        // them.
        builder.addInterceptor(loggingInterceptor)
        val defaultFactory = SslUtils.getSslParams(null, null, null)
        val factory = options.sslSocketFactory() ?: defaultFactory.sslSocketFactory
        val x509TrustManager = options.trustManager() ?: defaultFactory.trustManager
        // The factory and the trust manager each fall back to the SslUtils default on their own; a
        // value still null makes the !! throw.
        builder.sslSocketFactory(factory!!, x509TrustManager!!)
        // The same timeout value is used for connect, read and write
        builder.connectTimeout(if (options.timeout() > 0) options.timeout() else 10, TimeUnit.SECONDS)
        builder.readTimeout(if (options.timeout() > 0) options.timeout() else 10, TimeUnit.SECONDS)
        builder.writeTimeout(if (options.timeout() > 0) options.timeout() else 10, TimeUnit.SECONDS)
        // Keeps up to 8 idle connections, each evicted after 15 idle seconds.
        builder.connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
        return builder.build()
    }

}
