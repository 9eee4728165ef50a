package cutout

import android.graphics.Bitmap
import android.net.Uri
import bitmapcache.BitmapDecoder
import com.pelnemex.common.oss.upload.FileLoader
import java.io.ByteArrayOutputStream

/** Uploads the image at uri as JPEG, its longer side scaled down to maxSize. */
class ScaledFileLoader(private val maxSize: Int = 2048) : FileLoader {
    override fun loadFile(uri: Uri): ByteArray? = BitmapDecoder.loadBitmap(uri, maxSize)?.let {
        ByteArrayOutputStream().apply { it.compress(Bitmap.CompressFormat.JPEG, 100, this) }.toByteArray()
    }

    override fun loadFile(path: String): ByteArray? = null
}
