/*
 * A one-shot layout callback that adds the activity's navigationBarHeight to the save button's
 * bottom margin.
 */
package app.designer

import android.view.View
import android.view.ViewGroup
import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity

/** Once laid out, lifts the preview's save button above the navigation bar. */
class LayoutChangeListener(private val activity: DesignerImagePreviewActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first keeps the margin from growing again on each later layout.
        v.removeOnLayoutChangeListener(this)
        val saveBtn = activity.binding.saveBtn
        val layoutParams = saveBtn.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin += activity.navigationBarHeight
        // Assigning the params back makes the button lay out with the new margin.
        saveBtn.layoutParams = layoutParams
    }
}
