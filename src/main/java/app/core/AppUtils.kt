/*
 * Static helpers: an array iterator, a main-thread check that compares the current looper with the
 * main one, and an MD5 hex digest of a string's UTF-8 bytes.
 */
package app.core

import android.os.Looper
import java.security.MessageDigest

open class AppUtils {
    companion object { fun <T> createArrayIterator(array: Array<T>): Iterator<T> = kotlin.jvm.internal.iterator(array)
        fun isMainThread(): Boolean { return Looper.myLooper() == Looper.getMainLooper() }

        fun md5(input: String): String? {
            return try {
                val md = MessageDigest.getInstance("MD5")
                val digest = md.digest(input.toByteArray())

                val hexString = StringBuilder()
                // Each of the 16 digest bytes gives two lowercase hex digits, so the result has 32
                // characters. Any exception prints its trace and yields null.
                digest.forEach { byte ->
                    hexString.append(String.format("%02x", byte))
                }

                hexString.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } }
}
