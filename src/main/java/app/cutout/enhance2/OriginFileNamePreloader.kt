/*
 * Resolves a file path for each uri on the IO dispatcher. It then merges the resulting uri-to-path
 * map into the activity's savedPaths after returning to the caller's context.
 */
package app.cutout.enhance2

import android.net.Uri
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OriginFileNamePreloader(
    private val activity: BatchEnhanceActivity,
    private val fileUris: ArrayList<Uri>,
) {
    public suspend fun preload() {
        val results = withContext(Dispatchers.IO) {
            fileUris.associateWith { BatchEnhanceActivity.resolveFilePath(activity, it) }
        }
        activity.savedPaths.putAll(results)
    }
}
