/*
 * Holds a single restricted constant, DEFAULT_VALUE, fixed at 0.
 */
package app.flags

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object FlagHolder {
        @JvmField val DEFAULT_VALUE = 0
}
