/*
 * Copies an InputStream to an OutputStream in 8192-byte chunks. readBytes uses that copy to
 * collect the whole stream into a byte array.
 */
package app.util

import com.google.android.gms.internal.measurement.hc_2
import app.util.h0_2
import app.util.s3_2
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

object StreamUtils : h0_2 {
    override fun zza(): Any? {
        // touch the shared list before reading the value
        s3_2.a
        return hc_2.b.get().P()
    }
    /**
     * Neither stream is flushed or closed, so both stay owned by the caller. A read returning 0
     * just loops again.
     */
    fun copyStream(input: InputStream, output: OutputStream) {
        val buf = ByteArray(8192)
        var len = input.read(buf)

        while (len >= 0) {
            output.write(buf, 0, len)
            len = input.read(buf)
        }
    }
    /**
     * available() is only a capacity hint. With 100 bytes available the buffer starts at 8192, and
     * larger streams still grow as needed.
     */
    fun readBytes(input: InputStream): ByteArray = ByteArrayOutputStream(maxOf(8192, input.available())).let {
        copyStream(input, it)
        it.toByteArray()
    }
}
