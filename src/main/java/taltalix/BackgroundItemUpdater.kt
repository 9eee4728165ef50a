package taltalix

import com.melvovan.drararix.module.cutout.data.TaltaLixItem
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity

/**
 * Updater for background item changes
 */
class BackgroundItemUpdater(
    val activity: BackgroundImagePreviewActivity
) : (Int, TaltaLixItem) -> Unit {
    override fun invoke(position: Int, backgroundItem: TaltaLixItem) {
        // position indexes the adapter, but the stored list is matched by image URL. An item whose
        // URL is not stored is not added.
        activity.adapter.notifyItemChanged(position)

        // Replace the stored item that has the same image URL
        val index = BackgroundImagePreviewActivity.itemList.indexOfFirst { it.imageUrl == backgroundItem.imageUrl }
        if (index != -1) {
            BackgroundImagePreviewActivity.itemList[index] = backgroundItem
        }

        activity.refreshIndicator()
    }
}
