package app.cutout.painting

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity

class ResultImageTarget(
    val activity: AiFacePortraitResultActivity
) : u3.a_2<Bitmap>() {
    override fun g(
        resource: Bitmap,
        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
    ) {
        // The bitmap is shown directly and the transition is ignored.
        activity.binding.resultImageIv.setImageBitmap(resource)
    }

    // Requests the image at its original size
    override fun b(callback: t3.i) {
        // Both sides must pass Glide's size check with Int.MIN_VALUE, or the request fails here
        // before the callback gets a size.
        if (!com.bumptech.glide.util.Util.isValidDimensions(Int.MIN_VALUE, Int.MIN_VALUE)) {
            throw IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()")
        }
        callback.b(Int.MIN_VALUE, Int.MIN_VALUE)
    }

    override fun k(callback: t3.i) {

    }
}
