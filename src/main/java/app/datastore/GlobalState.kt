/*
 * Holds the globally persisted map, which stays null until GlobalDataLoader sets it.
 */
package app.datastore

object GlobalState {
    @JvmField
    var globalMap: Map<String, Any>? = null

    init {
        LinkedHashMap<String, Any>()
    }
}
