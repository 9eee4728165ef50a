/*
 * Turns a session event into the UTF-8 bytes of its encoded string, delegates component lookup to
 * TransportRegistrar, and releases several kinds of platform objects according to their runtime
 * type.
 */
package common

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.core.provider.c_2
import androidx.sqlite.SQLiteStatement
import com.google.firebase.datatransport.TransportRegistrar
import java.util.concurrent.ExecutorService
import k5.d_2
import ua.m0_2
import ua.n0_2
import x8.b0_2
import x8.e_2

class SessionEventTransformer : e_2, d_2 {
    override fun apply(obj: Any?): Any {
        // Any argument that is not an m0_2 throws ClassCastException here.
        val sessionEvent = obj as m0_2
        val encoded = n0_2.b.a(sessionEvent)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    override fun b(container: b0_2): Any {
        return TransportRegistrar.a(container)
    }

    companion object {
        @JvmStatic
        fun closeResource(statement: SQLiteStatement) {
            // Branches are tried in order, so an AutoCloseable object is closed even if it also
            // matches a later type; a type not listed throws IllegalArgumentException.
            when(statement as Any) {
                is AutoCloseable ->statement.close()
                is ExecutorService ->c_2.a(statement as ExecutorService)
                is TypedArray ->(statement as TypedArray).recycle()
                is MediaMetadataRetriever -> (statement as MediaMetadataRetriever).release()
                is MediaDrm -> (statement as MediaDrm).release()
                is DrmManagerClient -> (statement as DrmManagerClient).release()
                is ContentProviderClient -> (statement as ContentProviderClient).release()
                else -> throw IllegalArgumentException()
            }
        }
    }
}
