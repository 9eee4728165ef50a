/*
 * Reads all the text of a BufferedReader into one String, using a fixed 8192-char buffer and a
 * StringWriter.
 */
package app.util

import com.google.android.gms.internal.measurement.hc_2
import app.util.h0_2
import app.util.s3_2
import java.io.BufferedReader
import java.io.StringWriter

object ReaderUtils : h0_2 {
    override fun zza(): Any? {
        // touch the shared list before reading the value
        s3_2.a
        return hc_2.b.get().W()
    }
    fun readAll(reader: BufferedReader): String {
        val buffer = StringWriter()
        val data = CharArray(8192)
        var count = reader.read(data)

        // The loop stops only when read returns -1. An empty reader gives "", and the reader is
        // left open for the caller to close.
        while (count >= 0) {
            buffer.write(data, 0, count)
            count = reader.read(data)
        }

        return buffer.toString()
    }
}
