/*
 * Saves the result list adapter's selected preview image to the gallery.
 */
package app.cutout.painting

import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity
import view.DoneLoadingHelper

class PaintResultLoader(
    val activity: PaintResultListActivity
) : () -> Unit {
    override fun invoke() {
        activity.adapter.run {
            // getOrNull gives null for an out-of-range selectedPosition, so a bad selection or a
            // missing imageUrl saves nothing.
            val imageUrl =
                previewDataList.getOrNull(
                    (selectedPosition)
                )?.imageUrl
            imageUrl?.let {
                // A new DoneLoadingHelper on the main view is stored on the activity before the
                // save starts, and SaveImageListener receives the save result.
                activity.helper =
                    DoneLoadingHelper(activity, activity.binding.main)
                activity.viewModel.saveImageToGallery(activity, it, SaveImageListener(activity))
            }
        }
    }
}
