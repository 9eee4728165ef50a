package app.cutout.callbacks

import android.graphics.Bitmap
import android.net.Uri
import app.bitmap3.BitmapHelper
import app.cutout.enhance.DefaultSaveActionListener
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * The editor's side of the save sheet: the canvas as the picture to save, and whether the points
 * of its cutout are already spent, so that saving it again costs nothing.
 */
class CutoutSaveListener(private val activity: CutoutActivity) : DefaultSaveActionListener() {

    override fun canSave(): Boolean {
        return activity.isPointConsumed
    }

    override fun getSaveCount(): Int {
        return 1
    }

    override fun getPreviewBitmap(): Bitmap? {
        return activity.binding.transformView.exportBitmap(1024, false)
    }

    /** A PNG keeps the transparent parts of the canvas; a JPG is drawn on white. */
    override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? {
        val canvas = activity.binding.transformView
        val side = maxOf(canvas.cutSize.width, canvas.cutSize.height)
        val picture = canvas.exportBitmap(side, isJpg) ?: return null
        return BitmapHelper.saveBitmapToGallery(activity, picture, fileName, isJpg)
    }

    override fun onUrisSelected(uris: List<Uri>) {
        activity.isPointConsumed = true
    }
}
