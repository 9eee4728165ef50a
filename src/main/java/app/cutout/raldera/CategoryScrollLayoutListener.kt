/*
 * Restores saved scroll positions once, on the next layout of the view it is attached to. The
 * category list smooth-scrolls to its target and the template grid jumps to its item. Then the
 * activity's pending position and template are cleared so they are not applied again.
 */
package app.cutout.raldera

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity

class CategoryScrollLayoutListener(private val categoryPosition: Int , private val activity: AIRaldeRaActivity , private val tempPosition: Int) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val linearSmoothScroller = activity.smoothScroller
        // Removed first, so later layout passes do not repeat the scroll.
        v.removeOnLayoutChangeListener(this)
        // A zero or negative position leaves that list where it is.
        if (categoryPosition > 0) {
            linearSmoothScroller.value.targetPosition =
                categoryPosition
            (activity.binding.categoryRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(
                linearSmoothScroller.value
            )
        }
        if (tempPosition > 0) {
            (activity.binding.tempRecycler.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                tempPosition,
                0
            )
        }
        activity.pendingScrollPosition = -1
        activity.pendingTemplate =
            null
    }

}
