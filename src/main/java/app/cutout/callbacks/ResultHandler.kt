/*
 * Handles a result value by kind: kind 0 passes a retouch result to a cutout screen's retouch
 * delegate, and any other kind routes an index from the home screen to its main activity.
 */
package app.cutout.callbacks

import bitmapcache.RetouchResult
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.main.ui.main.MainActivity
import home.HomeFragment

class ResultHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CutoutActivity
                val retouchResult = value as RetouchResult
                // The waiting flag is cleared even when no retouch delegate exists to take the
                // result.
                activity.waitingForCache = false
                activity.retouchDelegate?.updateFixedImage(retouchResult, false)
            }
            else -> {
                val fragment = target as HomeFragment
                val index = value as Int
                // A safe cast, so if the fragment is detached or hosted by another activity
                // nothing happens.
                val activity = fragment.activity as? MainActivity
                // Index 0 opens a function through MainActivity; any other index clicks the AI
                // tools tab.
                if (index == 0) {
                    activity?.let { MainActivity.openFunction(it, 305, 0, 6) }
                } else {
                    activity?.binding?.aiToolsTab?.performClick()
                }
            }
        }
    }
}
