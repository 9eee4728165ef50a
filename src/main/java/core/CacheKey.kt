package core

/** Key of the one cache interceptor in CacheHolder: all instances are equal. */
class CacheKey {
    override fun equals(other: Any?) = other is CacheKey
    override fun hashCode() = CacheKey::class.hashCode()
}
