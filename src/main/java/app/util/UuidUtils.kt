package app.util

import com.google.android.gms.internal.measurement.hc_2
import app.util.h0_2
import app.util.s3_2

object UuidUtils : h0_2 {
    override fun zza(): Any? {
        // touch the shared list before reading the value
        s3_2.a
        return hc_2.b.get().n0()
    }
    fun checkHyphenAt(index: Int, uuidString: String) {
        if (uuidString[index] != '-') {
            throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${uuidString[index]}'")
        }
    }
    // writes two hex digit bytes for each selected byte of value, high byte first
    fun encodeLongToBytes(value: Long, target: ByteArray, startIndex: Int, startBit: Int, numberOfBits: Int) {
        var currentIndex = startIndex

        for (bit in 7 - startBit downTo 8 - numberOfBits) {
            val currentVal = (value shr (bit * 8)) and 0xFFL
            val hexChars = qm.c_2.a[currentVal.toInt()]

            target[currentIndex++] = (hexChars shr 8).toByte()
            target[currentIndex++] = hexChars.toByte()
        }
    }
    fun arrayIterator(array: Array<Any?>): Iterator<Any?> = array.iterator()
}
