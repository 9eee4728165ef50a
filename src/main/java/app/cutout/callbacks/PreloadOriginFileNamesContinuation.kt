package app.cutout.callbacks

import android.net.Uri
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resolves the original file name of each of [inputUris] off the main thread and caches them on the activity. */
suspend fun LorroVexActivity.preloadOriginFileNames(inputUris: java.util.ArrayList<Uri>) {
    // Path resolution runs on the IO dispatcher. The cache is filled back on the caller's context.
    val originals = withContext(Dispatchers.IO) {
        // Duplicate URIs collapse into one map entry.
        inputUris.associateWith { uri -> resolveFilePath(uri) }
    }
    originNames.putAll(originals)
}
