package app.cutout.support

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.view.CutoutLayerPreviewView

/**
 * The picture a layer preview shows for a transparent background layer, cut to the view's size.
 */
class LayerBackgroundProvider(private val view: CutoutLayerPreviewView) : () -> Bitmap {
    override fun invoke(): Bitmap {
        var bitmap = BitmapFactory.decodeResource(view.resources, R.drawable.cutout_bg)
        // Before layout, width and height are zero and the unscaled resource is returned.
        if (view.width != 0 && view.height != 0) {
            // Scale the background to cover the view, then crop it to the view size
            val width = view.width
            // The scaled height stays proportional. For example, a 720x1280 resource in a
            // 1080-wide view becomes 1080x1920. A taller view is covered by its height instead.
            val scaledHeight = maxOf(bitmap.height * width / bitmap.width, view.height)
            val scaledWidth = maxOf(width, bitmap.width * scaledHeight / bitmap.height)
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
            bitmap.recycle()
            // Crops from the top-left corner. The scaled bitmap is at least the view's size.
            bitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, view.width, view.height)
            scaledBitmap.recycle()
        }
        return bitmap
    }
}
