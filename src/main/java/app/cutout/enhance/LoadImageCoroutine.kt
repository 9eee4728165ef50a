/*
 * Decodes the image at the URI on the IO dispatcher with arguments 2048 and 0, then shows it in
 * the preview in the caller's context. If decoding returns null, the preview is left unchanged.
 */
package app.cutout.enhance

import android.net.Uri
import imageutil.BitmapUtils
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiEnhanceBinding
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadImage(activity: AiEnhanceActivity, uri: Uri) {
    val bitmap = withContext(Dispatchers.IO) { BitmapUtils.decodeSampledBitmap(activity, uri, 2048, 0) }
    if (bitmap != null) {
        (activity.getBinding() as CutoutActivityAiEnhanceBinding).previewImage.setImageBitmap(bitmap)
    }
}
