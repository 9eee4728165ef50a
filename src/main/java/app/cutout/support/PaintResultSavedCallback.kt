package app.cutout.support

import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity

/**
 * Runs when a painting result has been saved: the selected result is marked checked, so leaving
 * the page no longer asks about it.
 */
class PaintResultSavedCallback(private val activity: PaintResultListActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val adapter = activity.pictureAdapter
        adapter.items.getOrNull(adapter.selectedIndex)?.checked = true
    }
}
