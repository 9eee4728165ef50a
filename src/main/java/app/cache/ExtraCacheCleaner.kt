package app.cache

import android.content.Context

// Empties the external cache folder, which the other start-up clean-up steps do not reach.
class ExtraCacheCleaner {
    fun clear(context: Context) {
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
