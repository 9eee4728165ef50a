/*
 * Saves any object to a file as Gson JSON encrypted with AesCipher, and reads such a file back as
 * the decrypted JSON string. Both methods cut the key to its first 16 characters in the same way,
 * so a key that writes a file also reads it. readEncrypted has three distinct results: null when
 * the file is missing or reading throws, "" when the file is empty or decryption fails, and
 * otherwise the decrypted text.
 */
package app.localdata

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.datastore.AesCipher
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.crypto.Cipher

object LocalDataHelper {

    @JvmStatic
    fun readEncrypted(
        filePath: String,
        aesKey: String
    ): String? {
        return try {
            val encryptedFile = File(filePath)
            if (!encryptedFile.exists()) return null
            // Keys longer than 16 characters are cut to 16; shorter keys are passed unchanged to
            // AesCipher.
            val resultKey = if (aesKey.length > 16) aesKey.substring(0, 16) else aesKey

            val input = FileInputStream(encryptedFile)

            // The whole file is read at once and turned into text with the platform default
            // charset.
            val safeData = input.use { String(it.readBytes()) } //读取数据

            Log.d("LocalDataHelper", "readObjectFromFile safeData:$safeData")
            // An empty file returns "" at once, without Base64 decoding.
            if (TextUtils.isEmpty(safeData)) {
                return safeData
            }

            try {
                String(
                    AesCipher.crypt(
                        Cipher.DECRYPT_MODE,
                        Base64.decode(safeData, Base64.DEFAULT),
                        resultKey
                    )
                )
            } catch (e: Exception) {
                Log.e("", "AES decrypt encryptedText: $safeData")
                // A decrypt failure returns "" rather than null, so callers can tell a bad key or
                // corrupt content from a missing file.
                return ""
            }
        } catch (ioe: Exception) {
            ioe.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun writeEncrypted(
        obj: Any?,
        filePath: String,
        encryptKey: String
    ) {
        try {
            val resultKey = if (encryptKey.length > 16) encryptKey.substring(0, 16) else encryptKey

            val contentEncode = Gson().toJson(obj)
            val safeData = AesCipher.encrypt(contentEncode, resultKey)
            Log.d("LocalDataHelper", "writeObjectToFile safeData:$safeData}")
            val objFile = File(filePath)
            // A path with no parent directory returns quietly and writes nothing.
            val parentDir = objFile.parentFile ?: return
            if (!parentDir.exists()) parentDir.mkdirs()

            val out = FileOutputStream(objFile)
            // FileOutputStream replaces any existing content, and use closes the stream even if
            // write throws.
            out.use { it.write(safeData!!.toByteArray()) }
        } catch (e: Exception) {
            // Every failure is only printed, so the caller gets no signal that the write did not
            // happen.
            e.printStackTrace()
        }
    }

}
