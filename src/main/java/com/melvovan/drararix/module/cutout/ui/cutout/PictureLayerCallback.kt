package com.melvovan.drararix.module.cutout.ui.cutout

import android.graphics.Bitmap
import android.net.Uri
import app.bitmap.BitmapCacheHelper
import app.cutout.callbacks.CutSizeCallback
import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import java.util.UUID
import com.melvovan.drararix.module.cutout.R as CutoutR

/**
 * The loading overlay's confirm keeps the picture as it is: the decoded picture sets the canvas
 * to its own size and goes onto it as an image layer, cached as the layer's picture.
 */
class PictureLayerCallback(private val activity: CutoutActivity, private val uri: Uri) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        val context = AppContextHolder.getInstance().getAppContext()
        CutSizeCallback(0, activity)(
            CutSize(
                width,
                height,
                2,
                "${width}x${height}px",
                context.getString(R.string.key_origin_image),
                CutoutR.drawable.cutout_img_origin
            )
        )
        val layer = CutoutLayer(
            UUID.randomUUID().toString(),
            "image",
            bitmap,
            "Image",
            width,
            height,
            isOriginImage = true,
            imageUri = uri,
            fitXY = true,
            cutoutCachePath = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap, false)
        )
        activity.onLayerUpdated(0, layer)
    }
}
