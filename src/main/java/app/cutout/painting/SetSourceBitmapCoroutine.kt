/*
 * Passes bitmap to the result image view's setSourceBitmap. The function has no suspension point
 * of its own.
 */
package app.cutout.painting

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity

suspend fun AiFacePortraitResultActivity.setSourceBitmapCoroutine(bitmap: Bitmap) {
    binding.resultImageIv.setSourceBitmap(bitmap)
}
