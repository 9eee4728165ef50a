/*
 * Removes every key in blockedKeys from a Bundle, but only while enabled is true; the call changes
 * the given Bundle in place.
 */
package app.sdk.util

import android.os.Bundle
import app.guard.ExceptionGuard
import java.util.HashSet

object BundleSanitizer {
    @JvmField
    var enabled: Boolean = false
    @JvmField
    var blockedKeys: HashSet<String> = HashSet()

    @JvmStatic
    fun removeBlockedKeys(bundle: Bundle?) {
        // Returns early when ExceptionGuard reports this class as tracked, and any throwable is
        // reported to the guard instead of propagating.
        if (ExceptionGuard.isTracked(BundleSanitizer::class.java)) return
        try {
            if (enabled && bundle != null) {
                for (key in blockedKeys) {
                    bundle.remove(key)
                }
            }
        } catch (t: Throwable) {
            ExceptionGuard.report(t, BundleSanitizer::class.java)
        }
    }
}
