/*
 * A Glide target that puts the loaded bitmap into the face portrait result view. For both
 * dimensions it reports Int.MIN_VALUE, the value of Glide's Target.SIZE_ORIGINAL, so Glide does
 * not scale the image to a view size.
 */
package app.cutout.painting

import android.graphics.Bitmap
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity

class ResultImageTarget(
    val activity: AiFacePortraitResultActivity
) : BaseTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
    ) {
        activity.binding.resultImageIv.setImageBitmap(resource)
    }

    // Requests the image at its original size
    override fun getSize(callback: SizeReadyCallback) {
        if (!com.bumptech.glide.util.Util.isValidDimensions(Int.MIN_VALUE, Int.MIN_VALUE)) {
            throw IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()")
        }
        callback.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
    }

    /**
     * getSize answers at once and keeps no callback, so there is nothing to remove here.
     */
    override fun removeCallback(callback: SizeReadyCallback) {

    }
}
