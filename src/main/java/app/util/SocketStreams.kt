/*
 * Adapts sockets and input streams to the buffer library's Source and Sink types, offers buffered
 * wrappers for them, and releases assorted resources in a way that depends on whether an error is
 * already pending. Each socket adapter makes one SocketIoFactory per call, passes it into the
 * stream wrapper and then lets it wrap that wrapper. The object also implements FlagsReader.
 */
package app.util

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.core.provider.c_2
import androidx.sqlite.SQLiteStatement
import app.io.buffer.BufferedSink
import app.io.buffer.BufferedSource
import app.io.buffer.IoFactory
import app.io.buffer.InputStreamSource
import app.io.buffer.OutputStreamSink
import app.io.buffer.Sink
import app.io.buffer.Source
import app.io.buffer.Timeout
import app.io.closeables.Closeables
import app.zip.extra.SocketIoFactory
import com.google.android.gms.internal.measurement.xc_2
import com.google.android.gms.internal.measurement.yc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.dm_2
import java.io.InputStream
import java.net.Socket
import java.util.concurrent.ExecutorService

object SocketStreams: FlagsReader {
    // Releases the resource; on failure, a close error is attached to the original throwable.
    @JvmStatic
    fun SQLiteStatement?.closeSafely(throwable: Throwable?) {
        // A null receiver does nothing, whether or not an error is pending.
        if (this != null) {
            // With no pending error, the runtime type picks the release call. For example, a
            // TypedArray is recycled, and a type not listed throws IllegalArgumentException.
            if (throwable == null) {
                // Checked as Any, since MediaDrm is final and unrelated to SQLiteStatement.
                return when (val resource: Any = this) {
                    is AutoCloseable -> resource.close()
                    is ExecutorService -> c_2.a(resource)
                    is TypedArray -> resource.recycle()
                    is MediaMetadataRetriever -> resource.release()
                    is MediaDrm -> resource.release()
                    is DrmManagerClient -> resource.release()
                    is ContentProviderClient -> resource.release()
                    else -> throw IllegalArgumentException()
                }
            }

            // With a pending error, Closeables.close is used instead, and any failure it throws is
            // caught and passed with the pending error to dm_2.a.
            try {
                Closeables.close(this)
            } catch (throwable2: Throwable) {
                dm_2.a(throwable, throwable2)
            }
        }
    }

    @JvmStatic
    fun Source.bufferSource(): BufferedSource {
        return BufferedSource(this)
    }

    @JvmStatic
    fun Sink.bufferSink(): BufferedSink {
        return BufferedSink(this)
    }

    @JvmStatic
    fun Socket.socketSource(): Source {
        // The same factory serves as the InputStreamSource's second argument and then wraps that
        // source, so one per-socket object sits both inside and around the stream reader.
        val socketFactorySource: IoFactory = SocketIoFactory(this)
        val inputStream = this.getInputStream()
        val inputStreamSource = InputStreamSource(inputStream, socketFactorySource)
        return socketFactorySource.source(inputStreamSource)
    }

    @JvmStatic
    fun InputStream.inputSource(): InputStreamSource {
        // Unlike the socket variant, this uses a fresh default Timeout and applies no outer
        // wrapping.
        return InputStreamSource(this, Timeout())
    }

    @JvmStatic
    fun Socket.socketSink(): Sink {
        // Mirrors socketSource on the output side: one factory per call, used both inside
        // OutputStreamSink and around it.
        val socketFactorySink: IoFactory = SocketIoFactory(this)
        val outputStream = this.getOutputStream()
        val outputStreamSink = OutputStreamSink(outputStream, socketFactorySink)
        return socketFactorySink.sink(outputStreamSink)
    }

    override fun readFlags(): Any? {
        val flags = MeasurementFlags.flags
        // The result comes from the object at xc_2.b.a.a cast to yc_2. If that object is of
        // another type, the cast throws ClassCastException.
        return (xc_2.b.a.a as yc_2).c()
    }

}
