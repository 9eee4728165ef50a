/*
 * A one-shot layout listener that enlarges the menu container by activity.index. It uses the same
 * value as bottom padding, so the content keeps its original height above the added space.
 */
package app.cutout.enhance2

import android.view.View
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class MenuContainerLayoutListener(private val activity: PhotoEnhanceActivity) :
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
        oldBottom: Int,
    ) {
        // Removed first, because setting layoutParams triggers another layout that would otherwise
        // add index again. For example, a height of 200 with an index of 48 becomes 248 with 48
        // bottom padding, once.
        v.removeOnLayoutChangeListener(this)
        val params = activity.binding.menuContainer.layoutParams
        params.height += activity.index
        activity.binding.menuContainer.layoutParams = params
        activity.binding.menuContainer.setPadding(
            activity.binding.menuContainer.paddingLeft,
            activity.binding.menuContainer.paddingTop,
            activity.binding.menuContainer.paddingRight,
            activity.index,
        )
    }
}
