/*
 * Picks one of three actions by kind and returns the result as Any. Kind 0 clears the
 * CutoutActivity's property edit option. Kind 1 builds an adapter tied to a
 * BatchModifySizeActivity. Any other kind posts a scroll runnable on the fragment's designer
 * recycler.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.resize.BatchModifySizeActivity
import com.melvovan.drararix.module.main.databinding.FragmentBrabeToBinding
import brabeto.BrabeToFragment
import brabeto.ScrollToLastRunnable
import ui.crop.PritaRenAdapter
import ui.resize.PritaRenListener

/** Returns the result of one of several actions, chosen by [kind], on [target]. */
class ViewActionFunction(private val target: Any, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            // The assignment yields Unit, and kind 0 returns that Unit.
            0 -> return (target as CutoutActivity).run { mPropertyEditOpt = null }
            1 -> {
                val activity = target as BatchModifySizeActivity
                return PritaRenAdapter(PritaRenListener(activity))
            }
            else -> {
                val fragment = target as BrabeToFragment
                (fragment.binding as FragmentBrabeToBinding).designerRecycler.post(ScrollToLastRunnable(fragment, true))
                return Unit
            }
        }
    }
}
