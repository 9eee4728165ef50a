/*
 * Holds a global switch and a mutable whitelist set, both writable directly as Java fields.
 */
package app.sdk.util

import java.util.HashSet

object BlockListConfig {
    @JvmField
    var enabled: Boolean = false
    @JvmField
    var whitelist: HashSet<String> = HashSet()
}
