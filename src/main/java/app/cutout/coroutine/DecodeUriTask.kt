package app.cutout.coroutine

import android.graphics.Bitmap
import android.net.Uri
import app.bitmap3.BitmapHelper

/**
 * Handles the decoding of a bitmap from a URI.
 *
 * @property uri The URI from which to decode the bitmap.
 */
class DecodeUriTask(private val uri: Uri) {

    /**
     * Decodes a bitmap from the URI.
     *
     * @return The decoded bitmap.
     */
    suspend operator fun invoke(): Bitmap? {
        // The result may be null, so callers must handle a failed decode.
        return BitmapHelper.createLimitSizeBitmap(uri = uri)
    }
}
