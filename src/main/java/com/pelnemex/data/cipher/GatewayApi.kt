/*
 * Exposes the native cipher functions to the rest of the app, with each method forwarding to
 * CipherLib and the three init overloads mapping to different native initializers.
 * generateSignatureData cuts a full URL down to its path and query, then asks the native code to
 * sign that route together with the method, body and timestamp.
 */
package com.pelnemex.data.cipher

import android.content.Context
import android.content.res.AssetManager
import java.net.MalformedURLException
import java.net.URL
import java.util.Date

object GatewayApi {
    fun encrypt(plaintext: String): String = CipherLib.encrypt(plaintext)

    fun decrypt(ciphertext: String): String = CipherLib.decrypt(ciphertext)

    fun init(context: Context): Boolean {
        return CipherLib.init(context);
    }

    fun checkSignature(context: Context): Boolean {
        return CipherLib.checkSignature(context);
    }

    fun init(context: Context, assetManager: AssetManager): Boolean {
        return CipherLib.initKeyFromAssets(context, assetManager);
    }

    fun initFlag1(flag: Int, signature: String) {
        CipherLib.initFlag1(flag, signature);
    }

    fun init(context: Context, id: String, key: String): Boolean {
        return CipherLib.initKeyBySetting(context, id, key);
    }

    /**
     * 添加数据签名
     *
     * @param url URL
     * @param method Method
     * @param ciphertext Body
     * @param timestamp EPOCH 秒
     */
    fun generateSignatureData(
        url: String,
        method: String,
        ciphertext: String,
        timestamp: String
    ): String? {
        return try {
            var url = URL(url.trim())
            var route = url.path
            route = if (url.query == null) {
                route
            } else {
                route + "?" + url.query
            }
            CipherLib.signature(route, method, ciphertext, timestamp)
        } catch (e: MalformedURLException) {
            ""
        }
    }

    fun generateSignatureData(
        url: String,
        method: String,
        ciphertext: String
    ): String? {
        // Uses the current time in whole epoch seconds, e.g. 12345678 ms becomes "12345".
        return generateSignatureData(
            url, method, ciphertext, (Date().time / 1000).toString()
        )
    }
}
