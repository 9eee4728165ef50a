package app.cutout.coroutine

import app.cutout.support.PathOrUnitFactory
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a step of the retouching flow.
 *
 * @property handlePostProcess Held by this handler; not invoked here.
 */
class RetouchEndCollector(private val handlePostProcess: PathOrUnitFactory) {

    /**
     * Runs this step of the retouching flow.
     */
    suspend fun collect(collector: FlowCollector<*>) {
        // Reads a static value of CutoutActivity; the result is not used.
        CutoutActivity.initFlag
    }
}
