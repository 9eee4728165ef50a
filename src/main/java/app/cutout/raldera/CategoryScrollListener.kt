/*
 * One-shot layout listener. After the next layout of the view it is attached to, it scrolls the
 * category and template lists back to saved positions, then clears the activity's pending
 * selection.
 */
package app.cutout.raldera

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity

class CategoryScrollListener(
    private val categoryPosition: Int,
    private val activity: AIRaldeRaActivity, private val tempPosition: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val scrollerLazy = activity.scrollerLazy
        // Removing itself first makes this run only once, even though the scrolls below trigger
        // new layouts.
        view.removeOnLayoutChangeListener(this)
        // Only positive positions scroll in either list, so position 0 leaves that list where it
        // is.
        if (categoryPosition > 0) {
            val scroller = scrollerLazy.value
            scroller.setTargetPosition(categoryPosition)
            (activity.binding.categoryRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(
                scrollerLazy.value
            )
        }
        if (tempPosition > 0) {
            (activity.binding.tempRecycler.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                tempPosition, 0
            )
        }
        // These are cleared whether or not either list scrolled.
        activity.categoryId = -1
        activity.targetTemplateId = null
    }
}
