package app.cutout.callbacks

import android.graphics.Bitmap
import android.net.Uri
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import java.util.UUID

/**
 * The picture is kept as it is: the canvas takes its size and the picture becomes an image layer.
 */
class KeptImageCallback(private val activity: CutoutActivity, private val uri: Uri) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        CutSizeCallback(0, activity).invoke(CutSize(bitmap.width, bitmap.height))
        val layer = CutoutLayer(
            UUID.randomUUID().toString(), "image", bitmap, "Image", bitmap.width, bitmap.height,
            isOriginImage = true, imageUri = uri
        )
        activity.onLayerUpdated(0, layer)
    }
}
