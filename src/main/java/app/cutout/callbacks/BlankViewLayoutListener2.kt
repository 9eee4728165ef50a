/*
 * One-shot layout listener that sets the blank view's height to the main menu sheet's height plus
 * the activity's bottomOffset and index.
 */
package app.cutout.callbacks

import android.view.View
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class BlankViewLayoutListener2(private val activity: CutoutActivity) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing the listener first means the resize runs only on the first layout change.
        v.removeOnLayoutChangeListener(this)
        val params = activity.binding.blankView.layoutParams
        params.height = activity.binding.mainMenuSheetLayout.height + activity.bottomOffset + activity.index
        activity.binding.blankView.layoutParams = params
    }
}
