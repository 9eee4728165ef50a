package imageutil

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import app.file.timestampName

/** Bitmap decode/save helpers (the members callers use). */
object BitmapUtils {
    /** Decodes [uri] halving its size until the longer side is at most [maxSize]. */
    fun decodeSampledBitmap(context: Context, uri: Uri, maxSize: Int, flags: Int): Bitmap? {
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, o) }
        while (maxOf(o.outWidth, o.outHeight) / (o.inSampleSize.coerceAtLeast(1)) > maxSize) o.inSampleSize = o.inSampleSize.coerceAtLeast(1) * 2
        o.inJustDecodeBounds = false
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, o) }
    }

    /** Writes [bitmap] into the shared Pictures collection as JPEG or PNG; returns its uri. */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, isJpeg: Boolean, aigc: Boolean, name: String?): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, (name ?: timestampName()) + if (isJpeg) ".jpg" else ".png")
        values.put(MediaStore.Images.Media.MIME_TYPE, if (isJpeg) "image/jpeg" else "image/png")
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        context.contentResolver.openOutputStream(uri)?.use {
            bitmap.compress(if (isJpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 100, it)
        }
        return uri
    }

    fun saveToGallery(context: Context, bitmap: Bitmap, name: String): Uri? =
        saveBitmapToGallery(context, bitmap, true, false, name.removeSuffix(".jpg"))
}
