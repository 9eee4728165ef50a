package app.cutout.layer

import android.graphics.Bitmap
import app.cutout.internal.BlurBackgroundTask
import app.dispatch.DispatchRequest
import app.dispatch.ResultDispatcher
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView

/**
 * Kind 0 fits the payload bitmap into a LorroVexView and builds a blurred preview from it; any
 * other kind hands the payload to a ResultDispatcher.
 */
class ViewBlurTask(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
        0 -> BlurBackgroundTask(target as LorroVexView, payload as Bitmap).run()

        else -> (target as ResultDispatcher).dispatch(payload as DispatchRequest)
        }
    }
}
