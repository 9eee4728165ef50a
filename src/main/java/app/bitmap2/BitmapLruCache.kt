/*
 * Caches bitmaps by string key, measuring each entry by byteCount, so maxSize counts bytes.
 */
package app.bitmap2

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, bitmap: Bitmap): Int {
        return bitmap.byteCount
    }
}
