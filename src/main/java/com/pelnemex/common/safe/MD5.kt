/*
 * Lowercase hex MD5 of the text's UTF-8 bytes, two digits per byte.
 */
package com.pelnemex.common.safe

import java.security.MessageDigest

object MD5 {
    @JvmStatic
    fun getMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
