/*
 * Sealed set of image-loading states: idle, loading, success with a possibly null Bitmap, failure
 * with its exception, and a CutSize result.
 */
package app.cutout4

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.data.CutSize

sealed class ImageLoadResult {
    object Idle : ImageLoadResult()
    object Loading : ImageLoadResult()
    data class LoadSuccess(val bitmap: Bitmap?) : ImageLoadResult()
    data class LoadError(val ex: Exception) : ImageLoadResult()
    data class LoadSize(val calneMex: CutSize) : ImageLoadResult()
}
