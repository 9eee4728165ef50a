/*
 * Loads one picture for resizing in two steps. It first emits LoadSize with the bounded dimensions
 * and an origin-size entry, so the size is known before decoding. It then decodes a bitmap through
 * BitmapHelper and emits LoadSuccess.
 */
package cutout.resize.vm

import android.net.Uri
import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.R.drawable
import com.melvovan.drararix.module.cutout.data.CutSize
import app.bitmap3.BitmapHelper
import kotlinx.coroutines.flow.FlowCollector
import app.cutout.model.LoadResult
import cutout.CutoutSdk
import app.user.UserManager

suspend fun FlowCollector<LoadResult>.loadImageInfo(uri: Uri) {
    val context = AppContextHolder.Companion.provider.context
    val sizePair = BitmapHelper.getBoundedImageSize(context, uri, 4096)
    val width = sizePair.width
    val height = sizePair.height
    val sizeStr = if (width != 0 && height != 0) "${width}x${height}px" else ""
    val cutSize = CutSize(
        width = width,
        height = height,
        type = 2,
        desc = sizeStr,
        name = AppContextHolder.Companion.provider.context.getString(string.key_origin_image),
        resId = drawable.cutout_img_origin,
    )
    val result = LoadResult.LoadSize(cutSize)
    emit(result)

    val bitmap = BitmapHelper.createLimitSizeBitmap(uri, 4096)
    // Verification runs only when pendingRefresh is set and decoding returned a bitmap. An
    // exception from verifyImage ends the flow before LoadSuccess is emitted.
    if (UserManager.instance.pendingRefresh) {
        if (bitmap != null) {
            CutoutSdk.getInstance().verifyImage(context, bitmap)
        }
    }

    // LoadSuccess is emitted even when the bitmap is null.
    val resultLoadSuccess = LoadResult.LoadSuccess(bitmap)
    emit(resultLoadSuccess)
}
