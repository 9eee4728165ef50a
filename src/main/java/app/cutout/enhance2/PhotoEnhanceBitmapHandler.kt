package app.cutout.enhance2

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class PhotoEnhanceBitmapHandler(
    private val activity: PhotoEnhanceActivity,
) : (Bitmap, Float, Float) -> Unit {
    override fun invoke(bitmap: Bitmap, intensity: Float, smoothness: Float) {
        // Forwards the bitmap and both degrees to the activity's processor, always with false last.
        activity.getEnhanceProcessor().startElleRex(activity, bitmap, intensity, smoothness, false)
    }
}
