package app.main2

import app.cache.ExtraCacheCleaner
import app.cutout.cache.BitmapCacheHelper
import app.file.ClearMaterialViewModel
import app.file.getAppCacheDir
import app.file.getLogsDir
import app.storage2.MmkvStore
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * Runs only when collected and emits Unit once, after every step finishes. Collect it off the main
 * thread, because Glide's clearDiskCache throws on the main thread.
 */
internal fun ClearCacheAgingData(holder: MainScreenHolder) = flow<Unit> {
    val host = holder.activity
    val ctx = host.applicationContext
    ClearMaterialViewModel.clearDirectory(ctx.getLogsDir())
    ClearMaterialViewModel.clearDirectory(ctx.getAppCacheDir())
    ClearMaterialViewModel.clearPath(File("${ctx.cacheDir.absolutePath}${File.separator}cutout"))

    BitmapCacheHelper.provider.getInstance().clearMemory()
    ClearMaterialViewModel.clearPath(File(BitmapCacheHelper.getCutoutCacheDir("cutout")))

    // 距上次清理超过 7 天时清空 Glide 磁盘缓存
    val diskCacheClearTime = MmkvStore.instance.mmkv?.c("key_glide_clear_time") ?: 0L
    // A stored 0, or a null store, counts as never cleared. The limit is 7 * 24 * 60 * 60 * 1000 =
    // 604,800,000 ms.
    if (diskCacheClearTime == 0L || System.currentTimeMillis() - diskCacheClearTime > 7 * 24 * 60 * 60 * 1000L) {
        Glide.get(ctx).clearDiskCache()
        // The time is written only after a clear, so skipped runs keep measuring from the last
        // real clear.
        MmkvStore.instance.mmkv?.h(
            System.currentTimeMillis(),
            "key_glide_clear_time"
        )
    }

    ExtraCacheCleaner().clear(ctx)

    emit(Unit)
}
