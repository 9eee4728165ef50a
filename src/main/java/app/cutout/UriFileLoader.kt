package app.cutout

import android.net.Uri
import app.bitmap2.BitmapUtils
import com.pelnemex.common.oss.upload.FileLoader

/** Loads a picture for upload, its longer side within maxSize pixels, a PNG kept as PNG. */
internal class UriFileLoader(private val maxSize: Int = 2048) : FileLoader {

    /**
     * Only Uri input is loaded; a path always yields null.
     */
    override fun loadFile(fileUri: Uri): ByteArray? = BitmapUtils.compressImage(fileUri, maxSize)

    override fun loadFile(filePath: String): ByteArray? = null
}
