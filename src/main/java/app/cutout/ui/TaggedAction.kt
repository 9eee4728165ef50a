package app.cutout.ui

import brabeto.BrabeToFragment
import brabeto.ScrollToLastRunnable
import app.base.BaseFragment
import app.cutout.WatermarkMaterialAdapter

// Shared action whose work is selected by [kind].
class TaggedAction(private val target: BaseFragment<*>, private val kind: Int) : () -> Any? {
    /**
     * Kind 0 builds the material adapter. Any other kind requires an BrabeToFragment, and the
     * cast throws otherwise.
     */
    override fun invoke(): Any? = when (kind) {

        0 -> WatermarkMaterialAdapter(target as WatermarkMaterialFragment)
        else -> {
            val fragment = target as BrabeToFragment
            if (fragment.isFirstLoad) {
                // The flag is cleared before posting, so later calls never scroll again.
                fragment.isFirstLoad = false
                fragment.binding.designerRecycler.post(ScrollToLastRunnable(fragment, false))
            }
            Unit
        }
    }
}
