package imageutil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import app.bitmap3.BitmapHelper
import bitmapcache.BitmapDecoder
import app.file.timestampName

/** Bitmap decode/save helpers (the members callers use). */
object BitmapUtils {
    /** Decodes [uri] halving its size until the longer side is at most [maxSize]. */
    fun decodeSampledBitmap(context: Context, uri: Uri, maxSize: Int, flags: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        while (maxOf(options.outWidth, options.outHeight) / (options.inSampleSize.coerceAtLeast(1)) > maxSize) options.inSampleSize = options.inSampleSize.coerceAtLeast(1) * 2
        options.inJustDecodeBounds = false
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /** Writes [bitmap] to the gallery through BitmapHelper as JPEG or PNG; a failed save throws. */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, isJpeg: Boolean, aigc: Boolean, name: String?): Uri? =
        BitmapHelper.saveBitmapToGallery(context, bitmap, (name ?: timestampName()) + if (isJpeg) ".jpg" else ".png", isJpeg)

    /** The same as a JPEG; null when the save fails (the QR-code dialog stays open then). */
    fun saveToGallery(context: Context, bitmap: Bitmap, name: String): Uri? =
        runCatching { BitmapHelper.saveBitmapToGallery(context, bitmap, name) }.getOrNull()

    /** The picture's size scaled so the longer side is at most [maxSize]; null when it cannot be read. */
    fun getImageSizeOrNull(context: Context, uri: Uri, maxSize: Int): Size? =
        runCatching { BitmapDecoder.getImageSize(context, uri, maxSize) }.getOrNull()?.takeIf { it.width > 0 && it.height > 0 }
}
