/*
 * Callable shared by two callers. Kind 0 turns an element index into "name: serialName" text for
 * SerialDescriptorImpl.toString. Any other kind finishes loading a PhotoEnhanceActivity's retouch
 * cache.
 */
package descriptor

import app.cutout.support.EnhanceAiEraserHost
import bitmapcache.RetouchResult
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

// Shared function object; kind 0 formats a descriptor element, otherwise it handles a loaded cache entry
class DescriptorFunction(private val target: Any, private val kind: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // If target or p1 has the wrong type for the kind, these casts throw
                // ClassCastException.
                val descriptor = target as SerialDescriptorImpl
                val i = p1 as Int
                // Example: element 1 named "b" whose descriptor's serialName is "B" gives "b: B".
                return descriptor.elementNames[i] + ": " + descriptor.elementDescriptors[i].serialName
            }
            else -> {
                val activity = target as PhotoEnhanceActivity
                val cacheInfo = p1 as RetouchResult
                // The loading flag is cleared even when no eraser host exists to receive the
                // result.
                activity.isLoadingCache = false
                val eraserHost: EnhanceAiEraserHost? = activity.eraserHost
                if (eraserHost != null) {
                    eraserHost.onCacheInfoLoaded(cacheInfo, true)
                }
                return Unit
            }
        }
    }
}
