package app.main.ui

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * Takes the enhance screen's current picture: kind 1 colorizes it; other kinds do nothing.
 */
class ColorizeBitmapCallback(private val activity: PhotoEnhanceActivity, private val kind: Int) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        if (kind == 1) {
            activity.colorizeBitmap(bitmap)
        }
    }
}
