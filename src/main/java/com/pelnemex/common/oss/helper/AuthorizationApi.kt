/*
 * Fetches OSS upload authorization by POSTing a JSON body to hostUrl plus a fixed path and parsing
 * the reply into AuthData. Any exception causes another attempt after a wait, and the last
 * exception is thrown once every attempt has failed. The call blocks, so it must run off the main
 * thread.
 */
package com.pelnemex.common.oss.helper

import android.util.Log
import androidx.annotation.WorkerThread

import com.pelnemex.common.oss.data.AuthData

import java.net.HttpURLConnection

import network.BaseTryApi
import network.ResponseParser
import network.WXNetworkException

import app.http.request.ContentRequestBuilder

import okhttp3.MediaType.Companion.toMediaTypeOrNull

class AuthorizationApi(private val hostUrl: String, private val headers: MutableMap<String, String>) : BaseTryApi() {
    override fun getHostUrl(): String {
        return hostUrl
    }

    private val apiPath: String
        private get() = "/authorizations/oss"

    /**
     * 请求头，附带 JSON 的 Content-Type
     */
    override fun getHeader(): MutableMap<String, String> {
        // Writes into the map passed to the constructor, so the caller's map gains this header
        // too.
        headers["Content-Type"] = "application/json"
        return headers
    }

    @WorkerThread
    fun getOssAuthConfig(content: String): AuthData {
        val maxTryTime = getDefaultMaxTryTime()
        val retryWaitingTime = getDefaultRetryWaitingTime()
        var currentTime = 0
        var exception: Exception? = null
        // Runs maxTryTime + 1 attempts: with a maximum of 3, attempts 0 through 3 give four tries.
        while (currentTime <= maxTryTime) {
            try {
                val url = hostUrl + apiPath
                val requestContent = handleRequest(url, "POST", content)
                val response = ContentRequestBuilder().apply {
                    this.url = url
                    this.headers = this@AuthorizationApi.getHeader()
                    this.content = requestContent
                    this.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                }.build().execute()

                // A successful parse returns at once. An exception from building, sending or
                // parsing goes to the catch and starts the next attempt.
                return ResponseParser.parseResponse(
                    response,
                    AuthData::class.java
                ) { key, data ->
                    handleResponse(
                        key,
                        data
                    )
                }
            } catch (e: Exception) {
                exception = e
                // 记录重试日志并返回加一后的次数
                Log.e("test", "retry currentTime:$currentTime")
                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }
        // Reached only after every attempt has failed, so the last caught exception is rethrown.
        // The fallback covers a maximum below zero, where the loop never runs.
        if (exception == null) {
            exception = WXNetworkException(
                65399,
                HttpURLConnection.HTTP_NOT_FOUND,
                "BaseTryApi lastException is null,oh my god!so crazy!",
                null
            )
        }
        throw exception
    }
}
