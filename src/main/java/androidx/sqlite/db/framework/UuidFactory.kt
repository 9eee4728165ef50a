package androidx.sqlite.db.framework

import java.util.UUID

/**
 * Every call to randomUuid ignores its argument and returns a new random UUID string.
 */
object UuidFactory {

    /**
     * @return A random UUID string.
     */
    @JvmStatic
    fun randomUuid(@Suppress("UNUSED_PARAMETER") name: String) =
        UUID.randomUUID().toString()
}
