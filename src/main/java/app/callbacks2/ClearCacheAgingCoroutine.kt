/*
 * Clears the app's cache directories, log directory and cutout caches, then clears Glide's disk
 * cache only when the last recorded clear is missing or more than a week old, and finishes with
 * the aging cleaner. The work runs on the IO dispatcher inside the activity's lifecycle scope.
 */
package app.callbacks2

import androidx.lifecycle.lifecycleScope
import app.cleanup.CacheAgingCleaner
import app.cutout.cache.BitmapCacheHelper
import app.file.getAppCacheDir
import app.file.getLogsDir
import app.io.FileUtil
import app.storage2.MmkvStore
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.main.ui.main.MainActivity1
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cache cleanup
 */
internal fun MainActivity1.clearCacheAgingData() {
    // Launching in lifecycleScope ties the cleanup to this activity's lifecycle rather than a
    // global scope.
    lifecycleScope.launch {
        // File deletion and Glide's clearDiskCache are blocking; Glide requires clearDiskCache to
        // run off the main thread, which this IO context satisfies.
        withContext(Dispatchers.IO) {
            FileUtil.deleteDir(getAppCacheDir(applicationContext))
            FileUtil.deleteDir(getLogsDir(applicationContext))
            FileUtil.deleteFile(File(applicationContext.cacheDir.absolutePath + File.separator + "cutout"))

            BitmapCacheHelper.getInstance().clearCacheMemory()
            FileUtil.deleteFile(File(BitmapCacheHelper.getCachePath("cutout")))

            val mmkvStore = MmkvStore.getInstance()
            // A missing store or missing key both yield 0L, which the check below treats as never
            // cleared.
            val lastClearGlideTime = mmkvStore.mmkv?.decodeLong(
                "key_glide_clear_time"
            ) ?: 0L
            // Glide's disk cache is cleared at most once a week
            if (lastClearGlideTime == 0L
                || System.currentTimeMillis() - lastClearGlideTime > (7 * 24 * 60 * 60 * 1000)
            ) {
                // Example: a clear recorded three days ago gives 259,200,000 ms, under the
                // 604,800,000 ms week limit, so this is skipped.
                Glide.get(applicationContext).clearDiskCache()
                // Passes the current time with the same key read above, so the next weekly check
                // compares against this run.
                MmkvStore.getInstance().mmkv?.h(
                    System.currentTimeMillis(), "key_glide_clear_time"
                )
            }

            CacheAgingCleaner().clear(applicationContext)
        }
    }
}
