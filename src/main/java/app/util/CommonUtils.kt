/*
 * Holds separate helpers: DES text encryption through TextCodec, query string parsing, sized set
 * builders and bounded system property lookups. getIntProperty passes its arguments to
 * getLongProperty, which gives the default value or a range-checked number. The other members
 * share no state, so they can be called in any order.
 */
package app.util

import android.net.Uri
import android.text.TextUtils
import codec.TextCodec
import com.google.android.gms.internal.measurement.hc_2
import app.util.h0_2
import app.util.s3_2
import logging.ExceptionLogger
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object CommonUtils : h0_2 {
    override fun zza(): Any? {
        // touch the shared list before reading the value
        s3_2.a
        return hc_2.b.get().Z().toInt()
    }
    /**
     * mode must be a Cipher constant. Encryption maps UTF-8 bytes to cipher bytes and then to
     * TextCodec text. Decryption reverses that and builds the String with the platform default
     * charset. Any exception, such as a bad key length or undecodable input, is logged and gives
     * null.
     */
    fun desCrypt(mode: Int, content: String, pass: String): String? = try {
        val secretKey = SecretKeySpec(pass.toByteArray(), "DES")
        val cipher = Cipher.getInstance("DES")
        cipher.init(mode, secretKey)
        
        val result = cipher.doFinal(
            if (mode == Cipher.DECRYPT_MODE) TextCodec.decode(content) 
            else content.toByteArray(Charsets.UTF_8)
        )
        
        if (mode == Cipher.DECRYPT_MODE) String(result) 
        else TextCodec.encode(result)
    } catch (e: Exception) {
        ExceptionLogger.log(e)
        null
    }
    /**
     * b() is called on the backing value before its i is read. The receiver is returned only when
     * i is above zero, otherwise the shared ul.i.b.
     */
    fun ul.i.nonEmptyOrDefault(): ul.i {
        val backing = a
        backing.b()
        return if (backing.i > 0) this else ul.i.b
    }
    fun stackTraceToString(frames: Array<StackTraceElement>): String = buildString {
        for (frame in frames) {
            append("    at ")
            append(frame.toString())
            append('\n')
        }
    }
    fun isNullOrEmpty(str: String?): Boolean = str == null || str.isEmpty()

    /**
     * Every element goes in, nulls included. Duplicates collapse to one entry, and the capacity
     * comes from tl.e0_2.b applied to the vararg count.
     */
    fun hashSetOf(vararg elements: Any?): HashSet<Any?> = elements.toCollection(HashSet(tl.e0_2.b(elements.size)))

    /**
     * Keys and values are URI-decoded after splitting on the raw encoded query, so an encoded '&'
     * or '=' inside a value does not split it. A missing query gives an immutable empty map.
     */
    fun parseQueryParameters(uri: Uri): Map<String?, String?> = uri.encodedQuery.let { query ->
        if (query == null) return Collections.emptyMap()
        LinkedHashMap<String?, String?>().apply {
            var startIndex = 0
            do {
                val nextAmpersandIndex = query.indexOf('&', startIndex).takeIf { it != -1 } ?: query.length
                // An '=' is used only if it comes before the next '&'. For "b&c=2", the '=' at
                // index 3 lies past the '&' at 1, so key "b" gets value "" and "c" maps to "2".
                val equalIndex = query.indexOf('=', startIndex).takeIf { it <= nextAmpersandIndex && it != -1 } ?: nextAmpersandIndex
                val key = query.substring(startIndex, equalIndex)

                // Pairs with an empty key, such as "=x" or the empty piece between "&&", are
                // skipped. A repeated key keeps its last value and its first insertion position.
                if (!TextUtils.isEmpty(key)) {
                    val value = if (equalIndex == nextAmpersandIndex) "" else query.substring(equalIndex + 1, nextAmpersandIndex)
                    this[Uri.decode(key)] = Uri.decode(value)
                }

                startIndex = nextAmpersandIndex + 1
            } while (startIndex < query.length)
        }.let { Collections.unmodifiableMap(it) }
    }

    /**
     * The receiver's elements are added first, then elements through tl.q_2.m, so iteration order
     * follows that insertion order.
     */
    fun Set<Any?>.plusSet(elements: Set<Any?>): LinkedHashSet<Any?> = LinkedHashSet<Any?>(tl.e0_2.b(size + elements.size)).apply {
        addAll(this@plusSet)
        tl.q_2.m(elements, this)
    }

    fun getLongProperty(defaultValue: Long, min: Long, max: Long, propertyName: String?): Long {
        // touch the holder class before reading the property
        ym.a0_2.a
        val systemProp = try {
            System.getProperty(propertyName)
        } catch (e: SecurityException) {
            null
        }

        // A missing property, or one blocked by a SecurityException, returns defaultValue without
        // checking it against min and max.
        if (systemProp == null) return defaultValue
        val resolvedLong = systemProp.toLongOrNull() ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$systemProp'")

        // The range is inclusive on both ends. For example, with min 1 and max 2097150, "0" and
        // "2097151" throw and "2097150" is returned.
        if (min > resolvedLong || resolvedLong > max) throw IllegalStateException("System property '$propertyName' should be in range $min..$max, but is '$resolvedLong'")

        return resolvedLong
    }

    /**
     * min is passed on as the default, and the range is 1 up to Int.MAX_VALUE when bit 8 of
     * defaultValue is set, else 1 up to 2097150. getIntProperty(64, 8, "p") with "p" unset returns
     * 64. Both upper bounds fit in Int, so toInt keeps a value that passed the check.
     */
    fun getIntProperty(min: Int, defaultValue: Int, propertyName: String?): Int {
        return getLongProperty(min.toLong(), 1L,
            if ((defaultValue and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L,
            propertyName).toInt()
    }
}
