/*
 * After the first layout, adds activity.handler to both the title layout's height and its top
 * padding. The content keeps its old height below the added space.
 */
package app.repair

import android.view.View
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity

class TitleLayoutInsetListener(val activity: NorneRenGeneratingActivity) : View.OnLayoutChangeListener {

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
        // The listener is removed first so the change applies once. Setting layoutParams triggers
        // another layout, which would otherwise add the offset again.
        view.removeOnLayoutChangeListener(this)
        val layoutParams = activity.binding.titleLayout.layoutParams
        layoutParams.height += activity.handler
        activity.binding.titleLayout.layoutParams = layoutParams
        val titleLayout = activity.binding.titleLayout
        titleLayout.setPadding(
            titleLayout.paddingLeft,
            activity.handler,
            titleLayout.paddingRight,
            titleLayout.paddingBottom
        )
    }
}
