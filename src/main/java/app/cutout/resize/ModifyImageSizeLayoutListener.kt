/*
 * Applies the system bar insets to the single-image resize screen once, after its first layout.
 * The title layout grows by the status bar inset and takes that inset as its top padding. The
 * action layout grows by the bottom bar inset and takes that inset as its bottom padding.
 */
package app.cutout.resize

import android.view.View
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityModifyImageSizeBinding
import com.melvovan.drararix.module.cutout.ui.resize.ModifyImageSizeActivity

class ModifyImageSizeLayoutListener(private val activity: ModifyImageSizeActivity) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed at once so the insets are added a single time and not again on every later
        // layout.
        view.removeOnLayoutChangeListener(this)
        val titleParams: ViewGroup.LayoutParams = activity.binding?.titleLayout!!.layoutParams
        // The extra height equals the new top padding, so the content keeps its height; for
        // example, a height of 56 plus a 24 inset gives 80 with 24 of top padding.
        titleParams.height = titleParams.height + activity.statusBarInset
        activity.binding?.titleLayout!!.layoutParams = titleParams
        activity.binding?.titleLayout!!.setPadding(
            activity.binding?.titleLayout!!.paddingLeft,
            activity.statusBarInset,
            activity.binding?.titleLayout!!.paddingRight,
            activity.binding?.titleLayout!!.paddingBottom
        )
        val actionParams: ViewGroup.LayoutParams = activity.binding?.actionLayout!!.layoutParams
        // The same is done at the bottom: both the height and the bottom padding take
        // bottomBarInset.
        actionParams.height = actionParams.height + activity.bottomBarInset
        activity.binding?.actionLayout!!.layoutParams = actionParams
        activity.binding?.actionLayout!!.setPadding(
            activity.binding?.actionLayout!!.paddingLeft,
            activity.binding?.actionLayout!!.paddingTop,
            activity.binding?.actionLayout!!.paddingRight,
            activity.bottomBarInset
        )
    }
}
