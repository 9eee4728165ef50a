package app.cutout.callbacks

import android.graphics.Bitmap
import android.net.Uri
import app.bitmap3.BitmapHelper
import app.cutout.enhance.DefaultSaveActionListener
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

/**
 * Gives the save sheet the preview's picture as the transform view draws it, at its cut size, and
 * saves it to the gallery under the name the sheet chose.
 */
class PreviewSaveListener(private val activity: CutoutPreviewActivity) : DefaultSaveActionListener() {

    override fun getPreviewBitmap(): Bitmap? {
        return activity.binding.transformView.exportBitmap(1024, false)
    }

    /** The sheet passes isJpg true only for a JPG file; a PNG keeps the cut-out parts transparent. */
    override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? {
        val transformView = activity.binding.transformView
        val cutSize = transformView.cutSize
        val bitmap = transformView.exportBitmap(maxOf(cutSize.width, cutSize.height), isJpg) ?: return null
        return BitmapHelper.saveBitmapToGallery(activity, bitmap, fileName, isJpg)
    }
}
