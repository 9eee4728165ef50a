package bitmapcache

import android.content.Context
import android.graphics.Bitmap
import com.pelnemex.common.bitmap.BitmapUtil
import java.io.File

/** Downloaded and decoded images, kept as PNG files in the app's cache directory. */
class BitmapCache private constructor() {
    class Entry(val bitmap: Bitmap, val path: String)

    fun download(context: Context, url: String): Entry? = BitmapUtil.getBitmap(url)?.let { save(context, it) }

    fun save(context: Context, bitmap: Bitmap): Entry {
        val file = File.createTempFile("bitmap_", ".png", context.cacheDir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Entry(bitmap, file.absolutePath)
    }

    companion object {
        private val instance = BitmapCache()

        fun getInstance() = instance
    }
}
