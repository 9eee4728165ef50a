/*
 * Handles two callbacks by type. 0 smoothly moves the generating activity's pager to the given
 * position. Otherwise, the colorized layout shows the color bitmap only when the menu type is 1.
 */
package app.repair

import android.view.View
import app.cutout.enhance3.PhotoColorizedLayout
import app.cutout4.MenuItem
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity

/** Shared callback; [type] selects which action runs for [listener]. */
class ViewActionHandler(val listener: View.OnClickListener, val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val activity = listener as NorneRenGeneratingActivity
                val position = value as Int
                activity.binding.imageViewPager.setCurrentItem(position, true)
                return Unit
            }
            else -> {
                val layout = listener as PhotoColorizedLayout
                val menuItem = value as MenuItem
                layout.binding.enhanceView.setShowColorBitmap(menuItem.menuType == 1)
                // This branch returns true rather than Unit, unlike the pager branch.
                return true
            }
        }
    }
}
