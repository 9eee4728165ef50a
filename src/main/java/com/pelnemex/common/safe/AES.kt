/*
 * Encrypts and decrypts strings with AES in CBC mode, exchanging ciphertext as Base64 text, and
 * builds a fresh Cipher through doFinal and getCipher on every call. Empty input comes back
 * unchanged, and any failure is logged and yields an empty string, so callers can't tell a failed
 * call from empty data.
 */
package com.pelnemex.common.safe

import android.text.TextUtils
import android.util.Base64
import com.pelnemex.common.logger.Logger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES {
    /**
     * 加密解密算法/加密模式/填充方式.
     */
    private const val ALGORITHMS = "AES/CBC/PKCS7Padding"

    @Synchronized
    @Throws(Exception::class)
    private fun getCipher(mode: Int, seed: String): Cipher {
        // The key string's bytes serve as both key and IV; a CBC IV must be 16 bytes, so only a
        // 16-byte key string passes init, and other lengths throw.
        val key = SecretKeySpec(seed.toByteArray(), "AES")
        val iv = IvParameterSpec(seed.toByteArray())
        val c = Cipher.getInstance(ALGORITHMS)
        c.init(mode, key, iv)
        return c
    }

    /**
     * 解密
     *
     * @param encryptedText 密文
     * @param key           密钥
     * @return 明文
     */
    fun decrypt(encryptedText: String, key: String): String {
        if (TextUtils.isEmpty(encryptedText))
            return encryptedText
        return try {
            // The Base64 text is decoded before decryption, and the plaintext bytes become text
            // with the platform default charset.
            val cleartext: ByteArray = doFinal(Cipher.DECRYPT_MODE, Base64.decode(encryptedText, Base64.DEFAULT), key)
            String(cleartext)
        } catch (e: Exception) {
            Logger.e(e, "AES decrypt encryptedText: $encryptedText")
            ""
        }
    }

    /**
     * 加密
     *
     * @param cleartext 明文
     * @param key       密钥
     * @return 密文
     */
    fun encrypt(cleartext: String, key: String): String {
        if (TextUtils.isEmpty(cleartext))
            return cleartext
        return try {
            val encryptedText =
                String(Base64.encode(doFinal(Cipher.ENCRYPT_MODE, cleartext.toByteArray(), key), Base64.DEFAULT))
            // Base64.DEFAULT wraps its output with newlines, so they are stripped to return one
            // line; decode accepts either form.
            encryptedText.replace("\n", "")
        } catch (e: Exception) {
            Logger.e(e, "AES encrypt failed")
            ""
        }
    }

    @Throws(Exception::class)
    fun doFinal(type: Int, data: ByteArray, key: String): ByteArray {
        return getCipher(type, key).doFinal(data)
    }
}
