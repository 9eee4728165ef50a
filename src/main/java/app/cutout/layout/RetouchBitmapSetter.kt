/*
 * Hands the bitmap and the retouch layout's image path to its fix-image view.
 */
package app.cutout.layout

import android.graphics.Bitmap

class RetouchBitmapSetter(
    private val bitmap: Bitmap,
    private val layout: CutoutImageRetouchLayout
) {
    fun apply() {
        layout.binding.fixImageView.setBitmap(
            bitmap,
            layout.imagePath,
            false
        )
    }
}
