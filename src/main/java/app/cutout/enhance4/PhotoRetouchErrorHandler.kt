package app.cutout.enhance4

import app.cutout.enhance2.EmptyEnhanceAction
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.flow.FlowCollector

class PhotoRetouchErrorHandler(
    private val host: EmptyEnhanceAction?
) {
    /**
     * Emits nothing into flowCollector and does not rethrow throwable.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Unit?>, throwable: Throwable) {
        // Only reads the mode constant; the error is otherwise ignored.
        PhotoEnhanceActivity.MODE_NONE
    }
}
