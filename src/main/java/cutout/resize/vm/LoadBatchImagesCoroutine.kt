/*
 * For each batch item, in list order, it emits a PendingImage carrying the file's size and an
 * origin-size CutSize entry. It then emits either a ProcessedImage with a bitmap scaled to the
 * screen or a FailedImage. Glide decodes through submit().get(), which blocks, so the collecting
 * flow has to run off the main thread. When the user needs a watermark, each bitmap goes through
 * CutoutSdk verification before it is emitted.
 */
package cutout.resize.vm

import android.content.res.Resources
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.R.drawable
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.resize.BatchModifySizeActivity
import imageutil.BitmapUtils
import kotlinx.coroutines.flow.FlowCollector
import app.cutout.model.BatchImageResult
import app.cutout.model.BatchItem
import app.file.ScreenUtils
import cutout.CutoutSdk
import app.user.UserManager
import app.cutout2.FileValidationException

suspend fun FlowCollector<BatchImageResult>.loadBatchImages(
    list: ArrayList<BatchItem>,
    activity: BatchModifySizeActivity,
) {
    val context = AppContextHolder.Companion.provider.context
    list.forEach {
        val sizePair = BitmapUtils.getBitmapSize(context, it.uri, 4096)
        val width = sizePair.width
        val height = sizePair.height

        // If either dimension is 0, the label is empty rather than a string such as 0x480px.
        val sizeStr = if (width != 0 && height != 0) "${width}x${height}px" else ""
        val cutSize = CutSize(
            width = width,
            height = height,
            formatId = 2,
            size = sizeStr,
            title = AppContextHolder.Companion.provider.context.getString(string.key_origin_image),
            icon = drawable.cutout_img_origin,
        )

        val resultPendingImage = BatchImageResult.PendingImage(it.path, cutSize)
        emit(resultPendingImage)

        // 64dp converted to pixels, rounded
        val padding = (Resources.getSystem().displayMetrics.density * 64 + 0.5f).toInt()
        // The target size is half of the screen width left after the padding. For example, at
        // density 2.0 the padding is 128 px, so a 1080 px wide screen gives (1080 - 128) / 2 = 476
        // px for each side.
        val maxSize = (ScreenUtils.getScreenWidth() - padding) / 2
        val bitmap =
            Glide.with(activity).asBitmap().load(it.uri).submit(maxSize, maxSize).get()
        if (UserManager.instance.needsWatermark) {
            try {
                CutoutSdk.instance.verifyImage(context, bitmap!!)
                val resultProcessedImage = BatchImageResult.ProcessedImage(bitmap, it.path)
                emit(resultProcessedImage)
            } catch (e: Exception) {
                // Only a FileValidationException marks the item as failed; any other exception
                // from verification still emits the bitmap as processed.
                if (e is FileValidationException) {
                    emit(BatchImageResult.FailedImage(it.path, e))
                } else {
                    val resultProcessedImage = BatchImageResult.ProcessedImage(bitmap, it.path)
                    emit(resultProcessedImage)
                }
            }
        } else {
            val resultProcessedImage = BatchImageResult.ProcessedImage(bitmap, it.path)
            emit(resultProcessedImage)
        }
    }
}
