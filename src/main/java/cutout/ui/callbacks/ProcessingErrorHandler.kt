package cutout.ui.callbacks

import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import app.view.anim.ViewUtils

public class ProcessingErrorHandler(@JvmField val activity: EditIDPhotoActivity) :
    Function2<Exception, String?, Any> {

    /**
     * p1 is unused. p2 becomes the shown message, null included. Nothing happens when
     * processingView is null.
     */
    override fun invoke(p1: Exception, p2: String?): Any {
        val processingView = activity.processingHelper
        if (processingView != null) {
            processingView.message = p2
            val binding = processingView.binding
            ViewUtils.setVisible(binding.loadingLayout, false)
            ViewUtils.setVisible(binding.failedLayout, true)
        }
        return Unit
    }
}
