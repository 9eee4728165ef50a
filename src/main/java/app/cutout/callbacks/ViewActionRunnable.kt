package app.cutout.callbacks

import android.view.View
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import solnonor.CoverGoneRunnable
import solnonor.SolnoNorFragment

/** Runs one of several view actions, chosen by [kind], on [target]. */
class ViewActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    /**
     * Kind 0 expects a CutoutActivity and every other kind a SolnoNorFragment. A target that
     * does not match its kind throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as CutoutActivity
                activity.switchSheetLayout(
                    4,
                    (activity.binding as CutoutActivityBinding).mainMenuSheetLayout,
                    (activity.binding as CutoutActivityBinding).functionContainerSheetLayout
                )
            }
            else -> CoverGoneRunnable(target as SolnoNorFragment).run()
        }
    }
}
