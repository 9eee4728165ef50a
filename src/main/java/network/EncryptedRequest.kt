/*
 * A request base that encrypts outgoing JSON bodies and decrypts marked answers through
 * CryptoBridge methods called by reflection. handleRequest encrypts the body and stores a
 * signature in encryptHeader; getHeader then sends it as X-Encrypt. So handleRequest must run
 * before getHeader, an order that sendBody in ResponseParser keeps. handleResponse decrypts only
 * when X-Content-Mode is "encrypted". When the bridge is unavailable or a call throws, the plain
 * text is used.
 */
package network

import android.util.Log
import crypto.CryptoBridge
import okhttp3.Response

abstract class EncryptedRequest : ResponseParser() {
    var encryptHeader = ""

    override fun getHeader(): MutableMap<String, String> {
        val map = super.getHeader()
        map["Content-Type"] = "application/json; charset=UTF-8"
        if (encryptHeader.isNotEmpty()) {
            map["X-Encrypt"] = encryptHeader
        }
        return map
    }

    final override fun handleRequest(url: String, method: String, body: String?): String? {
        var result = body
        // Cleared first so a signature left from an earlier request is never sent with this one.
        encryptHeader = ""
        // Null or empty bodies pass through unencrypted and send no signature.
        if (body == null || body.isEmpty()) return result

        val bridge = CryptoBridge.instance
        val encrypted = if (CryptoBridge.isAvailable()) {
            safeCall("WXGateway", "encrypt", body) {
                CryptoBridge.bridgeClass!!.getMethod("encrypt", String::class.java).invoke(bridge, body) as String
            }
        } else body

        // If encryption failed and fell back to the plain body, the signature is still computed,
        // but over that plain body.
        if (encrypted.isNotEmpty()) {
            val sign = if (CryptoBridge.isAvailable()) {
                // A failed signature call gives an empty string, so getHeader adds no X-Encrypt
                // header.
                safeCall("WXGateway", "generateSignatureData", "") {
                    CryptoBridge.bridgeClass!!.getMethod(
                        "generateSignatureData", String::class.java, String::class.java, String::class.java
                    ).invoke(bridge, url, method, encrypted) as String
                }
            } else ""
            encryptHeader = sign
        }

        // Only an empty result from the bridge keeps the original body.
        result = if (encrypted.isNotEmpty()) encrypted else result
        return result
    }

    final override fun handleResponse(response: Response?, body: String?): String? {
        var result = body
        if (body == null || body.isEmpty()) return result
        val mode = response?.header("X-Content-Mode")
        if (mode.isNullOrEmpty()) return result
        if (mode != "encrypted") return result

        val bridge = CryptoBridge.instance
        val decrypted = if (CryptoBridge.isAvailable()) {
            safeCall("WXGateway", "decrypt", body) {
                CryptoBridge.bridgeClass!!.getMethod("decrypt", String::class.java).invoke(bridge, body) as String
            }
        } else body

        if (decrypted.isNotEmpty()) result = decrypted
        return result
    }

    /**
     * Logs the failing step and returns the fallback instead of throwing, so a crypto error never
     * aborts the request.
     */
    private fun safeCall(tag: String, name: String, fallback: String, produce: () -> String): String {
        return try {
            produce()
        } catch (e: Exception) {
            Log.e(tag, "${name} ${e.javaClass.simpleName}")
            e.printStackTrace()
            fallback
        }
    }
}
