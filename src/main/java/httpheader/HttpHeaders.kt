package httpheader

import java.util.concurrent.ConcurrentHashMap

/** Headers every request of the business layer carries (the User-Agent). */
object HttpHeaders {
    val headers = ConcurrentHashMap<String, String>()
}
