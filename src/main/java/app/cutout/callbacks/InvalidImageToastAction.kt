/*
 * Shows the invalid-image toast on CutoutActivity when invoked.
 */
package app.cutout.callbacks

import imageutil.ToastUtils

/**
 * Shows the "invalid image" toast.
 */
class InvalidImageToastAction(private val activity: com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity) : Function0<Unit> {
    override fun invoke() {
        // The activity serves as both the toast context and the string source.
        ToastUtils.showDraraRixToast(activity, activity.getString(com.melvovan.drararix.lib.base.R.string.key_image_invalid), 28)
    }
}
