package app.cutout.enhance4

import cutout.ui.DimensionSupplier
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.flow.FlowCollector

class PhotoRetouchCompletion(private val host: DimensionSupplier?) {
    /**
     * Nothing is emitted into flowCollector, so downstream receives no extra value.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Unit?>) {
        // Only reads the mode constant; nothing else happens on start.
        PhotoEnhanceActivity.MODE_NONE
    }
}
