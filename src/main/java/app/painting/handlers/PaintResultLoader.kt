/*
 * Saves the picture adapter's selected result to the gallery. An out-of-range selectedIndex, or an
 * item with no url, does nothing. Otherwise extraState is set to an ActionCallback on the main
 * view before saveImageToGallery runs with a PaintResultSavedCallback of kind 1.
 */
package app.painting.handlers

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPaintResultListBinding
import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity
import app.cutout.model.ResultItem
import view.helper.ActionCallback
import app.cutout.support.PaintResultSavedCallback

class PaintResultLoader(private val activity: PaintResultListActivity) : Function0<Unit> {
    override fun invoke() {
        val item = activity.pictureAdapter.selectedIndex.run {
            activity.pictureAdapter.items.getOrNull(this) as ResultItem?
        }
        item?.url?.let { url ->
            activity.extraState = ActionCallback(
                activity,
                (activity.binding as CutoutActivityPaintResultListBinding).main
            )
            activity.viewModel.saveImageToGallery(activity, url, PaintResultSavedCallback(activity, 1))
        }
    }
}
