/*
 * Counts bytes written instead of storing them, crediting each count to the current request's k_2
 * entry and to a running batch total. setCurrentRequest must be called before writing, because
 * writes made while no request is set are dropped.
 */
package facebook.login

import android.os.Handler
import com.facebook.GraphRequest
import com.facebook.k_2
import java.io.OutputStream
import java.util.HashMap

class RequestProgressStream(private val handler: Handler) : OutputStream(), ProgressListener {
    private var currentRequest: GraphRequest? = null
    private var currentProgress: k_2? = null
    private var batchProgress = 0
    private val progressMap = HashMap<GraphRequest, k_2>()

    override fun setCurrentRequest(request: GraphRequest?) {
        currentRequest = request
        currentProgress = if (request != null) progressMap[request] else null
    }

    fun addProgress(n: Long) {
        var p = currentProgress
        val request = currentRequest ?: return
        // The first write for a request creates its k_2 and caches it in progressMap, so switching
        // back to that request later reuses the same entry.
        if (p == null) {
            p = k_2(handler, request)
            currentProgress = p
            progressMap[request] = p
        }
        p.f += n
        batchProgress += n.toInt()
    }

    override fun write(buf: ByteArray) {
        addProgress(buf.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        addProgress(count.toLong())
    }

    override fun write(b: Int) {
        addProgress(1)
    }
}
