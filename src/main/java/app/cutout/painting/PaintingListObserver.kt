/*
 * Hands each emitted item list to the painting screen's style adapter through setItems.
 */
package app.cutout.painting

import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity

class PaintingListObserver(
    val activity: AiPaintingActivity
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        activity.styleAdapter.value.setItems(items)
    }
}
