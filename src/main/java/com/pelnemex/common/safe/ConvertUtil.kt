/*
 * Converts bytes to lowercase hex text and back, two digits per byte.
 */
package com.pelnemex.common.safe

object ConvertUtil {
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking to 0..255 makes negative bytes positive, e.g. -1 gives "ff"; a single digit
            // such as "a" is padded to "0a".
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length < 2) {
                sb.append(0.toString() + hex)
            } else {
                sb.append(hex)
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun hexToBytes(hex: String): ByteArray {
        // An odd trailing character is ignored; a non-hex pair throws NumberFormatException, and
        // "ff" parses to 255, which toByte stores as -1.
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            val subStr = hex.substring(2 * i, 2 * i + 2)
            bytes[i] = subStr.toInt(16).toByte()
        }
        return bytes
    }
}
