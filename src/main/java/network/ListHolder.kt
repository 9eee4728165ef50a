/*
 * Holds one shared mutable list, an object to lock on and a no-argument boolean test interface.
 */
package network

object ListHolder {
    val list = mutableListOf<Any>()
    val lock = Any()

    fun interface Predicate { fun test(): Boolean }
}
