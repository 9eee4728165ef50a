/*
 * Caches bitmaps in two layers: an LRU memory cache and image files in a cutout cache directory.
 * cacheBitmap turns the bitmap into a file name, writes the compressed file and returns that name
 * as the key. loadBitmap takes such a name, checks memory first, then decodes the file and refills
 * memory. The instance from getInstance owns the memory cache.
 */
package app.cutout.cache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.pelnemex.common.logger.Logger
import core.ContextHolder
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 图片帮助类
 *
 * @property memCache BitmapMemoryCache
 */
class BitmapCacheHelper {
    /**
     * 图片内缓存
     */
    private lateinit var memCache: BitmapMemoryCache

    /**
     * 缓存图片，一个图片，对应一个key，本地保存之后，返回一个key值
     */
    fun cacheBitmap(bitmap: Bitmap?, isJPEG: Boolean = true): String? {
        bitmap ?: return null
        // Key source such as "1080_720_ARGB_8888_12345"; two bitmaps of the same size and config
        // differ only through hashCode.
        val bitSource = bitmap.width.toString() + "_" + bitmap.height.toString() + "_" + bitmap.config.toString() + "_" + bitmap.hashCode()
        // 生成图片文件名称
        val fileName = try {
            // 将字节序列计算成MD5摘要,16个字节的长整数
            val digest = MessageDigest.getInstance("MD5")
            val bytes = digest.digest(bitSource.toByteArray(Charsets.UTF_8))
            // 将16字节的MD5摘要转换为长度为32的16进制数表示的字符串
            val md5Sb = StringBuilder()
            // Each of the 16 digest bytes becomes two hex digits, a negative byte such as -1
            // giving "ff", so the name is 32 characters plus the extension.
            bytes.forEach {
                md5Sb.append(String.format("%02x", it))
            }
            if (isJPEG){
                md5Sb.append(".jpg")
            }else{
                md5Sb.append(".png")
            }
            md5Sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            // Fallback name from the key's String hash, which may be negative, e.g. "-12345.png".
            bitSource.hashCode().toString() + if (isJPEG) ".jpg" else ".png"
        }
        // 放入缓存
        var resultFileName: String? = fileName
        // A memory hit skips the disk write and returns the name without checking that the file
        // exists.
        if (memCache.get(fileName) == null) {
            try {
                val startTime = System.currentTimeMillis()
                val cacheFile = File(getCutoutCacheDir("cutout"), fileName)
                val dir = cacheFile.parentFile
                if (dir != null && !dir.exists()) {
                    cacheFile.parentFile?.mkdirs()
                }
                val fos = FileOutputStream(cacheFile)
                val compressFormat = if (isJPEG) {
                    Bitmap.CompressFormat.JPEG
                } else {
                    Bitmap.CompressFormat.PNG
                }
                // use closes the stream even if compress throws; PNG ignores the quality value of
                // 100.
                val compressed = fos.use { bitmap.compress(compressFormat, 100, it) }
                if (compressed) {
                    memCache.put(fileName, bitmap)
                } else {
                    resultFileName = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including FileOutputStream throwing when mkdirs failed, returns
                // null.
                resultFileName = null
            }
        }
        return resultFileName
    }

    private fun getCutoutCacheDir(uniqueName: String?): String {
        val context = ContextHolder.getInstance().context
        var cachePath: String? = null
        // External cache only when storage is mounted and removable, falling back to internal if
        // externalCacheDir is null.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() &&
            Environment.isExternalStorageRemovable()
        ) {
            cachePath = context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
        } else {
            cachePath = context.cacheDir.absolutePath
        }
        return cachePath + File.separator + (uniqueName ?: "cutout")
    }

    /**
     * 加载本地图片
     *
     * @param path String?
     * @return Bitmap?
     */
    fun loadBitmap(path: String?): Bitmap? {
        if (path == null || path.isEmpty()) {
            return null
        }
        // path is a name from cacheBitmap, used as the memory key and as the file name under the
        // cutout directory.
        val memoryCache = memCache.get(path)

        if (memoryCache != null) {
            return memoryCache
        } else {
            val cachePath = getCutoutCacheDir("cutout")
            val cacheFile = File(cachePath, path)
            val localCache = try {
                BitmapFactory.decodeFile(cacheFile.absolutePath)
            } catch (e: Exception) {
                Logger.e("Decode cached bitmap error, path: $path, ex: ${e.message}")
                null
            }
            // decodeFile returns null for a missing or undecodable file, ending in the null return
            // below.
            localCache?.let {
                memCache.put(path, it)
                return it
            }
        }
        return null
    }

    fun clearMemory() {
        try {
            memCache.evictAll()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("BitmapCacheHelper clearMemory error: ${e.message}")
        }
    }

    companion object {
        @Volatile
        private var instance: BitmapCacheHelper? = null

        fun getInstance(): BitmapCacheHelper {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // Double-checked locking on a volatile field; memCache is assigned only
                        // here, so instances must come from getInstance.
                        instance = BitmapCacheHelper().apply {
                            // 设置图片内存缓存，使用应用程序内存的1/8
                            val maxMem = Runtime.getRuntime().maxMemory()
                            // sizeOf counts bytes, so with maxMemory 256 MB the cache holds about
                            // 32 MB.
                            memCache = BitmapMemoryCache((maxMem / 8).toInt())
                        }
                    }
                }
            }
            return instance!!
        }
    }
}
