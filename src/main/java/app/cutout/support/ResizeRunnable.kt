package app.cutout.support

import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.view.BatchModifySizeView

/**
 * Animates the picture's frame from one size to another once the view has been laid out.
 */
class ResizeRunnable(
    private val view: BatchModifySizeView,
    private val fromSize: CutSize,
    private val toSize: CutSize
) : Runnable {
    override fun run() {
        view.animateBounds(fromSize, toSize)
    }
}
