/*
 * Keeps bitmaps in a two-level cache: a byte-sized in-memory LRU and image files in a cache
 * folder. cacheBitmap names a bitmap, writes its file, then adds it to memory and returns the
 * name. loadBitmap takes that name back and tries memory before decoding the file. Both use the
 * memory cache set up by getInstance, so getInstance must run first.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import appcontext.AppContextHolder
import com.pelnemex.common.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class BitmapCacheHelper private constructor() {
    /**
     * Assigned in getInstance before the instance is published, so every instance handed out has
     * it set.
     */
    private lateinit var memoryCache: BitmapLruCache

    fun clearMemory() {
        try {
            memoryCache.evictAll()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Logger.e("BitmapCacheHelper clearMemory error: " + ex.message)
        }
    }

    companion object {
        @Volatile
        private var instance: BitmapCacheHelper? = null

        fun getInstance(): BitmapCacheHelper {
            // Double-checked locking: the volatile field is read without a lock, and only when it
            // is null does the synchronized block check again and build the instance.
            return instance ?: synchronized(this) {
                instance ?: BitmapCacheHelper().also {
                    // The budget is one eighth of the heap limit in bytes, matching
                    // BitmapLruCache's byteCount sizing; a 256 MB limit gives 32 MB.
                    val maxMemory = (Runtime.getRuntime().maxMemory() / 8).toInt()
                    it.memoryCache = BitmapLruCache(maxMemory)
                    instance = it
                }
            }
        }

        fun cacheBitmap(bitmapCacheHelper: BitmapCacheHelper, bitmap: Bitmap?, isJPG: Boolean = true): String? {
            val memoryCache = bitmapCacheHelper.memoryCache
            var cacheKey: String
            if (bitmap != null) {
                // The key depends on size, config and the object's hashCode, so repeated calls
                // with the same bitmap object give the same key.
                val data = bitmap.width.toString() + "_" +
                        bitmap.height.toString() + "_" +
                        bitmap.config.toString() + "_" +
                        bitmap.hashCode().toString()
                try {
                    val digest: ByteArray = MessageDigest.getInstance("MD5").digest(data.toByteArray(Charsets.UTF_8))
                    val sb = java.lang.StringBuilder()
                    // Each of the 16 digest bytes becomes two hex digits, giving a 32-character
                    // name before the .jpg or .png suffix.
                    for (datum in digest) {
                        sb.append(String.format("%02x", datum))
                    }
                    sb.append(if (isJPG) ".jpg" else ".png")
                    cacheKey = sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    // If MD5 is unavailable, the key falls back to the decimal string hash of the
                    // same data, which may be negative.
                    cacheKey = data.hashCode().toString() + (if (isJPG) ".jpg" else ".png")
                }
                // A key already in memory skips the disk write, and the key is returned as is.
                if (memoryCache.get(cacheKey) == null) {
                    try {
                        val start = System.currentTimeMillis()

                        // 内存中没有，写入磁盘缓存
                        val cacheFile = File(getCachePath("cutout"), cacheKey)
                        if (cacheFile.parentFile?.exists() != true) {
                            cacheFile.parentFile?.mkdirs()
                        }
                        val format: Bitmap.CompressFormat = if (isJPG) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
                        val compressed = FileOutputStream(cacheFile).use { out ->
                            bitmap.compress(format, 100, out)
                        }
                        // A compress that fails without throwing leaves a partial file.
                        if (!compressed) return null

                        // The bitmap enters memory only after its file was written successfully.
                        memoryCache.put(cacheKey, bitmap)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        return null
                    }
                }
                return cacheKey
            }
            return null
        }

        fun getCachePath(dirName: String?): String {
            // Defaults to the app's internal cache directory. The external cache is used only when
            // storage is mounted and removable and getExternalCacheDir returns a directory.
            var cacheDirPath: String = AppContextHolder.getInstance().getContext().cacheDir.absolutePath
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                && Environment.isExternalStorageRemovable()
            ) {
                val cacheDir: File? = AppContextHolder.getInstance().getContext().getExternalCacheDir()
                if (cacheDir != null) {
                    cacheDirPath = cacheDir.absolutePath
                }
            }
            return cacheDirPath + File.separator + (dirName ?: "cutout")
        }

        fun loadBitmap(bitmapCacheHelper: BitmapCacheHelper, path: String?): Bitmap? {
            val memoryCache = bitmapCacheHelper.memoryCache
            memoryCache.let {
                if (path == null || path.isEmpty()) {
                    return null
                }
                val bitmapCache = memoryCache.get(path)
                if (bitmapCache != null) {
                    return bitmapCache
                }

                var bitmap: Bitmap? = null
                try {
                    // The path is a key from cacheBitmap, resolved inside the cutout folder.
                    bitmap = BitmapFactory.decodeFile(File(getCachePath("cutout"), path).absolutePath)
                } catch (ex: Exception) {
                    Logger.e("Decode cached bitmap error, path: $path, ex: ${ex.message}")
                }
                if (bitmap != null) {
                    // A decoded file is put back in memory, so the next lookup skips decoding.
                    memoryCache.put(path, bitmap)
                    return bitmap
                }
            }

            return null
        }
    }
}
