package app.cutout

import android.net.Uri
import app.bitmap2.BitmapUtils
import com.pelnemex.common.oss.upload.FileLoader

internal class UriFileLoader(private val maxBytes: Int) : FileLoader {

    /**
     * Only Uri input is loaded; a path always yields null.
     */
    override fun loadFile(fileUri: Uri): ByteArray? = BitmapUtils.compressImage(fileUri, maxBytes)

    override fun loadFile(filePath: String): ByteArray? = null
}
