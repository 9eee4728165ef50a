/*
 * Keeps bitmaps in a process-wide singleton that pairs an in-memory BitmapLruCache with files in a
 * "cutout" cache folder. cacheBitmap derives a key from a bitmap, writes the bitmap to disk on the
 * IO dispatcher and records it in memory. loadBitmap fetches a bitmap by URL and passes it through
 * cacheBitmap. loadBitmapFromCache reads an entry back by key, checking memory first and then
 * disk. Callers reach all of this through instance(), which sets up the memory cache before it
 * publishes the singleton.
 */
package app.bitmap2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.pelnemex.common.bitmap.BitmapUtil
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.libnative.NativeLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class GlideCacher private constructor() {
    private lateinit var memoryCache: BitmapLruCache

    companion object {
        @Volatile
        private var INSTANCE: GlideCacher? = null

        fun instance(): GlideCacher {
            // Double-checked locking: the volatile field is read first without the lock, then
            // checked again inside it, so concurrent first callers create only one instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GlideCacher().also {
                    // 初始化为最大可用内存的1/8
                    val maxMemory = (Runtime.getRuntime().maxMemory() / 8).toInt()
                    // With a 256 MiB heap limit, 268435456 / 8 gives a budget of 33554432.
                    it.memoryCache = BitmapLruCache(maxMemory)
                    // memoryCache is assigned before INSTANCE is published, so no caller can reach
                    // the lateinit field before it is set.
                    INSTANCE = it
                }
            }
        }

        private fun getCacheDirectory(context: Context): String {
            // The external cache dir is used only when external storage is both mounted and
            // removable, and internal cacheDir is used if externalCacheDir is null; either way the
            // result ends in the "cutout" subfolder.
            return (if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED &&
                Environment.isExternalStorageRemovable()
            ) {
                context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
            } else {
                context.cacheDir.absolutePath
            }) + File.separator + "cutout"
        }
    }

    /**
     * 缓存Bitmap，返回缓存的key
     */
    suspend fun cacheBitmap(
        context: Context,
        bitmap: Bitmap,
        saveJpeg: Boolean
    ): String? {
        // 用尺寸、格式和hashCode生成MD5作为缓存key
        val keySource = "${bitmap.width}_${bitmap.height}_${bitmap.config}_${bitmap.hashCode()}"
        // Each MD5 byte becomes two lowercase hex digits, which gives a 32-character key. For a
        // 100x200 ARGB_8888 bitmap the source is "100_200_ARGB_8888_<hashCode>". If MD5 is
        // unavailable, the decimal String hash is used instead, and it may be negative.
        val bitmapKey = try {
            val digest = MessageDigest.getInstance("MD5").digest(keySource.toByteArray())
            val builder = StringBuilder()
            for (b in digest) {
                builder.append(String.format("%02x", b))
            }
            builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            keySource.hashCode().toString()
        }

        // 检查内存缓存
        memoryCache.get(bitmapKey)?.let { return bitmapKey }

        // A memory hit has already returned without touching disk. Any failure here, including a
        // rethrown compress error, is printed and turned into a null key.
        return withContext(Dispatchers.IO) {
            try {
                System.currentTimeMillis()
                val cacheFile = File(getCacheDirectory(context), bitmapKey)

                // 确保父目录存在
                if (cacheFile.parentFile?.exists() == false) {
                    cacheFile.parentFile?.mkdirs()
                }

                val compressFormat =
                    if (saveJpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
                val out = FileOutputStream(cacheFile)
                try {
                    // use closes the stream on both paths, and a failed write deletes the partial
                    // file before rethrowing.
                    out.use { bitmap.compress(compressFormat, 100, it) }
                } catch (e: Exception) {
                    cacheFile.delete()
                    throw e
                }

                // 同时更新内存缓存
                memoryCache.put(bitmapKey, bitmap)
                // The memory entry is added only after the write returns, so the key names a file
                // in the cutout folder.
                bitmapKey
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Returns null for a null or empty url, when BitmapUtil.getBitmap yields null, or when caching
     * fails; otherwise returns the bitmap with its key.
     */
    suspend fun loadBitmap(context: Context, url: String?): CacheInfo? {
        if (url.isNullOrEmpty()) return null
        return withContext(Dispatchers.IO) {
            val bitmap = BitmapUtil.getBitmap(url) ?: return@withContext null
            // A bitmap that the native check reports as having alpha is stored as PNG; any other
            // bitmap is stored as JPEG.
            val saveJpeg = !NativeLib.instance.hasAlpha(bitmap)
            val cacheKey = cacheBitmap(context, bitmap, saveJpeg=saveJpeg)
            if (cacheKey != null) CacheInfo(bitmap, cacheKey) else null
        }
    }

    /**
     * 从缓存加载Bitmap
     */
    suspend fun loadBitmapFromCache(context: Context, key: String?): Bitmap? {
        if (key.isNullOrEmpty()) return null

        // On a miss, the file named by the key is decoded. A missing file makes decodeFile return
        // null, and that null is returned without logging. A successful decode is put into memory,
        // so the next lookup is a memory hit.
        return memoryCache.get(key) ?: withContext(Dispatchers.IO) {
            try {
                val file = File(getCacheDirectory(context), key)
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                if (bitmap != null) {
                    memoryCache.put(key, bitmap)
                }
                bitmap
            } catch (e: Exception) {
                Logger.e("Decode cached bitmap error, path: $key, ex: ${e.message}")
                null
            }
        }
    }
}
