package app.cutout.enhance2

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import app.bitmap3.ToastHelper

/**
 * Callback fired by the image check in BatchEnhanceActivity.
 * Posts [ContinueClickListener] with the check result on the root view
 * and shows a toast when the image is invalid.
 * Fields: activity, currentModelType
 */
class BatchEnhanceImageCheckCallback(
    private val activity: BatchEnhanceActivity,
    private val currentModelType: Int
) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        // true means the image is invalid.
        val isInvalid = p1 as Boolean

        // Post the follow-up runnable with the model type and the check result
        val binding = activity.binding
        val root = binding.root
        val startListener = ContinueClickListener(activity, currentModelType, isInvalid)
        // post queues the runnable on the view's message queue, so it runs after this call. The
        // toast below is shown within this call.
        root.post(startListener)

        // If image invalid, show toast
        if (isInvalid) {
            val context = activity.applicationContext
            val text = activity.getString(R.string.key_image_invalid)
            ToastHelper.showSimpleToast(context, text)
        }

        return Unit
    }
}
