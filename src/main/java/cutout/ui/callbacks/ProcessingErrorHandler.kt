package cutout.ui.callbacks

import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import app.view.anim.ViewUtils

public class ProcessingErrorHandler(@JvmField val activity: EditIDPhotoActivity) :
    Function2<Exception, String?, Any> {

    /**
     * exception is unused. message becomes the shown message, null included. Nothing happens when
     * processingView is null.
     */
    override fun invoke(exception: Exception, message: String?): Any {
        val processingView = activity.processingHelper
        if (processingView != null) {
            processingView.message = message
            val binding = processingView.binding
            ViewUtils.setVisible(binding.loadingLayout, false)
            ViewUtils.setVisible(binding.failedLayout, true)
        }
        return Unit
    }
}
