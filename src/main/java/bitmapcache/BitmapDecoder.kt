package bitmapcache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import appcontext.AppContextHolder

/** Reads images from content uris, scaled so the longer side is at most maxSize. */
object BitmapDecoder {
    fun loadBitmap(uri: Uri, maxSize: Int): Bitmap? = decodeBitmap(AppContextHolder.getInstance().getContext(), uri, maxSize)

    fun decodeBitmap(context: Context, uri: Uri, maxSize: Int): Bitmap? {
        val size = getImageSize(context, uri, Int.MAX_VALUE)
        val options = BitmapFactory.Options().apply { inSampleSize = 1 }
        while (maxOf(size.width, size.height) / (options.inSampleSize * 2) >= maxSize) options.inSampleSize *= 2
        val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        val scale = maxSize.toFloat() / maxOf(bitmap.width, bitmap.height)
        return if (scale >= 1) bitmap else Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    fun loadImageInfo(context: Context, uri: Uri, maxSize: Int): BitmapCache.Entry? =
        decodeBitmap(context, uri, maxSize)?.let { BitmapCache.getInstance().save(context, it) }

    fun getImageSize(context: Context, uri: Uri, maxSize: Int): Size {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
        val scale = minOf(1f, maxSize.toFloat() / maxOf(options.outWidth, options.outHeight, 1))
        return Size((options.outWidth * scale).toInt(), (options.outHeight * scale).toInt())
    }
}
