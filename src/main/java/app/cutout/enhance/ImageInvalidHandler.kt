/*
 * Reacts to an image validity result in the batch screen. It posts a ContentClickListener built
 * from the tips offset and the flag onto the root view, and shows a toast when the image is
 * invalid.
 */
package app.cutout.enhance

import imageutil.ToastUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

class ImageInvalidHandler(
    private val activity: BatchEnhanceActivity,
    private val tipsOffset: Int
) : (Boolean) -> Unit {
    override fun invoke(invalid: Boolean) {
        // Posting defers that work to a later turn of the main message queue, after this callback
        // has returned.
        activity.binding.root.post(
            ContentClickListener(
                activity,
                tipsOffset,
                invalid
            )
        )

        if (invalid) {
            ToastUtils.showToastWithBackground(
                context = activity.applicationContext,
                message = activity.getString(R.string.key_image_invalid),
            )
        }
    }
}
