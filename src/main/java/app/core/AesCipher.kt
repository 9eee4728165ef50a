/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, and carries the
 * ciphertext as Base64 text. Both encrypt and decrypt build a new Cipher through getCipher on
 * every call, so no cipher state is shared between calls. Null or empty input is returned
 * unchanged. Other failures are logged under TAG and become an empty string instead of being
 * thrown.
 */
package app.core

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher(val mode: Int) {

    companion object {
        const val TAG = "m3"

        @JvmField
        val INSTANCE: AesCipher = AesCipher(0)

        @JvmStatic
        fun encrypt(content: String?): String? {
            if (TextUtils.isEmpty(content)) {
                return content
            }
            return try {
                val cipher = getCipher(Cipher.ENCRYPT_MODE)
                val encrypted = cipher?.doFinal(content!!.toByteArray())
                // Base64.DEFAULT breaks its output into lines, so the line breaks are removed to
                // give a single-line string; Base64.decode in decrypt reads the text without them.
                Base64.encode(encrypted, Base64.DEFAULT)!!.toString(Charset.forName("UTF-8")).replace(
                    "\n",
                    ""
                )
            } catch (e: Exception) {
                Log.e(TAG, "encrypt error: ${e.message}")
                ""
            }
        }

        @JvmStatic
        fun decrypt(text: String): String? {
            if (TextUtils.isEmpty(text)) {
                return text
            }
            return try {
                val cipher = getCipher(Cipher.DECRYPT_MODE)
                // If getCipher returned null, the safe calls make the result null rather than an
                // empty string.
                cipher?.doFinal(Base64.decode(text, Base64.DEFAULT))?.toString(Charset.forName("UTF-8"))
            } catch (e: Exception) {
                Log.e(TAG, "$text error: ${e.message}")
                ""
            }
        }

        @JvmStatic
        fun getCipher(mode: Int): Cipher? {
            val key = "PLACEHOLDER_KEY!"
            val skeySpec = SecretKeySpec(key.toByteArray(), "AES")
            var cipher: Cipher? = null
            try {
                cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                // Failures while creating or initialising the cipher are only logged, so callers
                // receive null and must handle it.
                cipher!!.init(mode, skeySpec, IvParameterSpec(key.toByteArray()))
            } catch (e: Exception) {
                Log.e(TAG, "getCipher() error: ${e.message}")
            }
            return cipher
        }
    }

    /**
     * The fixed text is returned only when mode is 2; INSTANCE is built with mode 0 and falls back
     * to the default toString.
     */
    override fun toString(): String {
        return when (mode) {
            2 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }
}
