package app.cutout.callbacks

import adapter.BottomSheetAdapter
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.callback.MenuType

/**
 * The editor's answer to its menu panels: a colour picked on the background panel recolours the
 * canvas background, a size picked on the size panel resizes the canvas, and a panel's confirm
 * closes it.
 */
class EditorMenuCallback(private val activity: CutoutActivity) : BottomSheetAdapter() {

    override fun setTemplate(menuType: MenuType) {
        activity.setTemplate(menuType)
    }

    /**
     * The colour list reports the colour and its position; position 1 is the custom colour,
     * which the picker sets.
     */
    override fun onBackgroundColorPicked(color: Int, position: Int, fromUser: Boolean) {
        if (position == 1) return
        activity.hasUnsavedChanges = true
        activity.binding.transformView.setBackgroundColor(color, true, true)
    }

    /**
     * A size without width or height (the picture's own size before it is known) is ignored.
     */
    override fun setCutSize(cutSize: CutSize) {
        if (cutSize.isEmptySize()) return
        activity.hasUnsavedChanges = true
        activity.cutSize = cutSize
        activity.binding.transformView.setCutSize(cutSize, false)
    }
}
