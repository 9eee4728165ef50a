/*
 * Walks the image list in order and, for each image, emits its size state first and then either
 * its thumbnail or an error. The size is read with a 4096 bound and labelled as the original
 * image. The thumbnail is a Glide bitmap fitted into a square half the usable screen width wide.
 * Each state carries the image's uuid so the collector can match it to an entry.
 */
package cutout.resize.vm

import app.bitmap3.BitmapHelper
import app.file.ScreenUtils
import appcontext.AppContextHolder
import cutout.CutoutSdk
import app.cutout4.BatchModifySizeData
import app.cutout4.BatchImageLoadState
import app.exception.FileValidationException
import app.glide.GlideApp
import app.user.UserManager
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.resize.BatchModifySizeActivity
import android.content.res.Resources
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BatchImageLoadState>.invokeSuspend(mImageDataList: ArrayList<BatchModifySizeData>, activity: BatchModifySizeActivity) {
    val context = AppContextHolder.instance.context
    for (imageData in mImageDataList) {
        val boundedImageSize =
            BitmapHelper.getBoundedImageSize(context, imageData.imageUri, 4096)
        emit(
            BatchImageLoadState.SizeLoaded(
                imageData.uuid,
                CutSize(
                    boundedImageSize.width,
                    boundedImageSize.height,
                    2,
                    if (boundedImageSize.width != 0 && boundedImageSize.height != 0) {
                        // A label such as 1080x720px appears only when both sides are nonzero;
                        // otherwise it is empty.
                        boundedImageSize.width.toString() + "x" + boundedImageSize.height + "px"
                    } else "",
                    AppContextHolder.instance.context.getString(R.string.key_origin_image),
                    com.melvovan.drararix.module.cutout.R.drawable.cutout_img_origin
                )
            )
        )

        // Half of the screen width left after subtracting 64dp
        val imageWidth = (ScreenUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 64 + 0.5f).toInt()) / 2
        // For a 1080px screen at density 3, 64dp is 192px and the square side is (1080-192)/2 =
        // 444px. get() blocks until Glide finishes, so this flow must not run on the main thread.
        val bitmap = GlideApp.with(activity).asBitmap().load(imageData.imageUri)
            .submit(imageWidth, imageWidth).get()

        // Only a FileValidationException from verifyImage becomes a LoadError. Any other exception
        // still emits the bitmap, and the loop moves on to the next image in every case.
        if (UserManager.instance.imageCheckEnabled) {
            try {
                CutoutSdk.instance.verifyImage(context, bitmap!!)
                emit(BatchImageLoadState.BitmapLoaded(bitmap, imageData.uuid))
            } catch (e: Exception) {
                if (e is FileValidationException) {
                    emit(BatchImageLoadState.LoadError(imageData.uuid, e))
                } else {
                    emit(BatchImageLoadState.BitmapLoaded(bitmap, imageData.uuid))
                }
            }
        } else {
            emit(BatchImageLoadState.BitmapLoaded(bitmap, imageData.uuid))
        }

    }
}
