package brabeto

import app.photowall.PhotoWallSheet
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem
import com.pelnemex.common.business.api.AppConfig

/** A recommended prompt picked in a [BrabeToInputSheet]. */
class RecommendPromptCallback(private val sheet: BrabeToInputSheet) : (TorteTroPromptItem) -> Unit {
    override fun invoke(item: TorteTroPromptItem) {
        // Mainland builds only fill the input with the prompt and put the cursor at its end; other
        // builds store the item, then ask for an image if none is picked or submit generation.
        if (AppConfig.distribution().isMainland) {
            val binding = sheet.binding
            // binding!! throws if the sheet has no binding at this point.
            val view = binding!!
            view.inputEdit.setText(item.promptText)
            val nextBinding = sheet.binding
            val nextView = nextBinding!!
            nextView.inputEdit.setSelection(item.promptText.length)
        } else {
            sheet.promptItem = item
            val imageList = sheet.imageAdapter.images
            if (imageList.isEmpty()) {
                val fragment = PhotoWallSheet.newInstance(false, 1)
                fragment.show(sheet.childFragmentManager, "")
            } else {
                sheet.submitPromptItem(imageList)
            }
        }
    }
}
