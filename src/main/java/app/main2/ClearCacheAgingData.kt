/*
 * Returns a cold flow whose collection deletes log, cache and cutout directories, clears bitmap
 * and Glide caches, then emits one Unit. Nothing runs until it is collected, and an exception from
 * any step ends it before the emit.
 */
package app.main2

import app.cache.ExtraCacheCleaner
import app.bitmap.BitmapCacheHelper
import app.file.getAppCacheDir
import app.file.getLogsDir
import app.storage2.MmkvStore
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.flow
import java.io.File

internal fun ClearCacheAgingData(holder: MainScreenHolder) = flow<Unit> {
    val host = holder.activity
    val ctx = host.applicationContext
    File(getLogsDir(ctx)).deleteRecursively()
    File(getAppCacheDir(ctx)).deleteRecursively()
    File("${ctx.cacheDir.absolutePath}${File.separator}cutout").deleteRecursively()

    BitmapCacheHelper.getInstance().clearMemory()
    File(BitmapCacheHelper.getCachePath("cutout")).deleteRecursively()

    // 距上次清理超过 7 天时清空 Glide 磁盘缓存
    val diskCacheClearTime = MmkvStore.instance.mmkv?.decodeLong("key_glide_clear_time") ?: 0L
    // A stored 0, or a missing store read as 0, forces a clear; otherwise the last clear must be
    // older than 604,800,000 ms.
    if (diskCacheClearTime == 0L || System.currentTimeMillis() - diskCacheClearTime > 7 * 24 * 60 * 60 * 1000L) {
        Glide.get(ctx).clearDiskCache()
        MmkvStore.instance.mmkv?.encode("key_glide_clear_time", System.currentTimeMillis())
    }

    ExtraCacheCleaner().clear(ctx)

    emit(Unit)
}
