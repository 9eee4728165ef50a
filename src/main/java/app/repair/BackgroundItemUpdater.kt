package app.repair

import com.melvovan.drararix.module.cutout.data.TaltaLixItem
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity

class BackgroundItemUpdater(val activity: NorneRenGeneratingActivity) : (Any?, Any?) -> Any? {

    override fun invoke(position: Any?, value: Any?): Any? {
        // The casts throw unless position is an Int and value is an TaltaLixItem.
        val index = position as Int
        val item = value as TaltaLixItem
        activity.pictureAdapter.notifyItemChanged(index)

        // Replace the stored item that has the same image URL.
        val items = NorneRenGeneratingActivity.generatedItems
        // Only the first match is replaced. With no match, the list is left unchanged.
        val itemIndex = items.indexOfFirst { it.imageUrl == item.imageUrl }.takeIf { it != -1 }
        if (itemIndex != null) {
            items[itemIndex] = item
        }

        activity.refreshCurrentItem()
        return Unit
    }
}
