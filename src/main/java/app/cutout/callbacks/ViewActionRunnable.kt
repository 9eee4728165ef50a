package app.cutout.callbacks

import android.view.View
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.main.databinding.FragmentSolnoNorBinding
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
            else -> {
                val fragment = target as SolnoNorFragment
                // A destroyed view is skipped, so a late run never touches its binding. The cover
                // is hidden only while it is still visible.
                if (!fragment.viewDestroyed && (fragment.binding as FragmentSolnoNorBinding).coverImage.visibility == View.VISIBLE) {
                    (fragment.binding as FragmentSolnoNorBinding).coverImage.visibility = View.GONE
                }
            }
        }
    }
}
