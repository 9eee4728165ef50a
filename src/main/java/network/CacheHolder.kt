/*
 * Holds one shared mutable map and an object to lock on.
 */
package network

object CacheHolder {
    val map = mutableMapOf<Any, Any>()
    val lock = Any()
}
