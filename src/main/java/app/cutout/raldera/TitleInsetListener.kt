package app.cutout.raldera

import android.view.View
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity

class TitleInsetListener(private val activity: AIRaldeRaActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The listener is removed first so the inset is added only once. Later layout passes would
        // otherwise grow the title again.
        view.removeOnLayoutChangeListener(this)
        val titleView = activity.binding.titleLayout
        val layoutParams = titleView.layoutParams as ViewGroup.LayoutParams
        // statusBarInset is added to both the height and the top padding, so the content keeps its
        // original space below the inset.
        layoutParams.height += activity.statusBarInset
        activity.binding.titleLayout.setPadding(
            activity.binding.titleLayout.paddingLeft, activity.statusBarInset,
            activity.binding.titleLayout.paddingRight, activity.binding.titleLayout.paddingBottom
        )
        // Reassigning layoutParams triggers a new layout with the taller height.
        titleView.layoutParams = layoutParams
    }
}
