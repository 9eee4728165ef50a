package app.cutout.callbacks

import android.graphics.Bitmap
import app.bitmap3.ToastHelper
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * The retouch panel's full-picture and AI template modes: the editor runs no task for them, so the
 * picture handed on is answered with the processing-failed message.
 */
class RetouchTaskFailure(private val activity: CutoutActivity) : (Bitmap) -> Unit, (Bitmap, String?) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        ToastHelper.showSimpleToast(activity, activity.getString(R.string.key_process_failed))
    }

    override fun invoke(bitmap: Bitmap, templateId: String?) {
        invoke(bitmap)
    }
}
