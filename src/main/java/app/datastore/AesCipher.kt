/*
 * Encrypts text with AES in CBC mode with PKCS7 padding, using the UTF-8 bytes of one string as
 * both key and IV. encrypt turns the text into bytes, runs them through crypt in encrypt mode and
 * returns single-line Base64.
 */
package app.datastore

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    fun crypt(mode: Int, data: ByteArray, key: String): ByteArray {
        val cipher: Cipher

        // Only the setup is locked, and each call builds its own Cipher, so doFinal runs outside
        // the lock on an instance no other call shares.
        synchronized(this) {
            val bytes = key.toByteArray(Charsets.UTF_8)
            val secretKeySpec =
                SecretKeySpec(
                    bytes,
                    "AES"
                )
            // CBC needs a 16-byte IV, so the key must be exactly 16 UTF-8 bytes or init throws.
            val ivParameterSpec = IvParameterSpec(bytes)
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(mode, secretKeySpec, ivParameterSpec)
        }

        return cipher.doFinal(data)
    }

    fun encrypt(plainText: String, key: String): String? {
        // Empty text is returned unchanged, without encrypting.
        if (TextUtils.isEmpty(plainText)) {
            return plainText
        }
        var encode = ""
        try {
            val bytes = plainText.toByteArray(Charsets.UTF_8)
            encode =
                String(Base64.encode(crypt(1, bytes, key), 0))
            encode = encode.replace("\n", "")
        } catch (e: Exception) {
            Log.e("", "AES encrypt failed")
        }
        return encode
    }
}
