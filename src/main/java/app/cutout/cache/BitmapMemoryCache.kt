/*
 * LRU bitmap cache whose sizeOf counts bytes, so maxSize is a byte budget.
 */
package app.cutout.cache

import android.graphics.Bitmap
import android.util.LruCache

/**
 * 图片内存缓存
 *
 * @param maxSize Int
 */
class BitmapMemoryCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {

    override fun sizeOf(key: String, bitmap: Bitmap): Int {
        return bitmap.byteCount
    }
}
