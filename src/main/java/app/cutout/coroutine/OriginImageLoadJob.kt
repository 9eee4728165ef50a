/*
 * Loads an image from the first non-null source, checked in order as bitmap, URI and then path,
 * and emits UiState.Loading with a size followed by UiState.Success with a CutoutLayer. The bitmap
 * it picks may be verified through CutoutSdk. It is then wrapped as an uncut CutoutResult, given a
 * shadow through applyShadow, and combined into a ShadowCutoutResult, from which CutoutHelper
 * builds the layer. A missing source or a failed decode is thrown as an exception from the flow.
 */
package app.cutout.coroutine

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.util.Size
import app.ai.model.ShadowCutoutResult
import app.bitmap3.BitmapHelper
import cutout.CutoutSdk
import app.cutout.result.CutoutResult
import app.cutout3.CutoutHelper
import app.state.UiState
import app.user.UserManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlinx.coroutines.flow.FlowCollector

class OriginImageLoadJob(
    private val sourceBitmap: Bitmap?,
    private val imageUri: Uri?,
    private val activity: CutoutActivity,
    private val imagePath: String?,
    private val layer: CutoutLayer,
) {
    suspend operator fun invoke(collector: FlowCollector<UiState>) {
        val (input, imageSize) = if (sourceBitmap != null) {
            val imageSize = Size(sourceBitmap.width, sourceBitmap.height)
            collector.emit(UiState.Loading(imageSize))
            sourceBitmap to imageSize
        } else if (imageUri != null) {
            // The reported size comes from BitmapHelper's oriented-size lookup, not from the
            // decoded bitmap, and is 2048x2048 when that lookup returns null.
            val imageSize =
                BitmapHelper.getOrientedImageSize(activity, imageUri, 5000) ?: Size(2048, 2048)
            collector.emit(UiState.Loading(imageSize))

            // If decoding returns null, the job stops with IllegalArgumentException and never
            // emits Success.
            val bitmap = BitmapHelper.loadBitmapWithGlide(
                activity,
                imageUri,
                2048,
                0,
            ) ?: throw IllegalArgumentException("Bitmap is null")
            bitmap to imageSize
        } else if (imagePath != null) {
            // Glide's get() blocks the calling thread until the full-resolution bitmap has been
            // decoded.
            var bitmap = Glide.with(activity)
                .asBitmap()
                .load(imagePath)
                .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .get()

            val originalWidth = bitmap.width
            val originalHeight = bitmap.height

            // Downscale so that the longer side is at most 2048px
            if (originalWidth > 2048 || originalHeight > 2048) {
                // For example, a 4000x3000 image gives a scale of 2048/4000 = 0.512, which yields
                // about 2048x1536.
                val scale = 2048f / if (originalWidth > originalHeight) originalWidth else originalHeight
                val matrix = Matrix().apply {
                    postScale(scale, scale)
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true)
            }

            // This branch reports the size after scaling, so Loading is emitted only once decoding
            // is done.
            val imageSize = Size(bitmap.width, bitmap.height)
            collector.emit(UiState.Loading(imageSize))
            bitmap to imageSize
        } else {
            throw IllegalArgumentException("Bitmap source is null")
        }

        val clickCutoutEnable = UserManager.instance.norlaNex
        // Verification runs only when the user's norlaNex flag is set.
        if (clickCutoutEnable) {
            CutoutSdk.getInstance().verifyImage(activity, input)
        }
        // The whole image counts as the cutout: rect covers the full bitmap, and there is no
        // contour, alpha info or mask.
        val cutoutImage = CutoutResult(
            bitmap = input,
            contour = null,
            rect = Rect(0, 0, input.width, input.height),
            alphaInfo = null,
            maskBitmap = null
        )
        val shadowCutoutImage =
            CutoutSdk.getInstance()
                .applyShadow(input, null)

        val shadowCutoutResult =
            ShadowCutoutResult(cutoutImage, shadowCutoutImage, imageSize, imageUri)

        CutoutHelper.holder.prepare()
        val cutoutLayer = CutoutHelper.createCutoutLayer(imageUri, shadowCutoutResult, layer, "image")
        collector.emit(UiState.Success(cutoutLayer))
    }
}
