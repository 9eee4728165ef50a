package app.cutout.callbacks

import adapter.BottomSheetAdapter
import androidx.core.os.bundleOf
import app.cutout.watermark.ColorPickerFragment
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import cutout.callback.MenuType
import cutout.dialog.ActionCallback
import cutout.dialog.ColorInputDialog

/**
 * The preview's answer to its menu panels: the colour picker recolours the background, the size
 * panel resizes the canvas, the margin panel scales the cut-out picture on it, and a panel's
 * confirm closes the menu sheet. A colour typed into the colour input becomes the picker's colour.
 */
class PreviewEditCallback(private val activity: CutoutPreviewActivity) : BottomSheetAdapter(), ActionCallback {

    override fun setTemplate(menuType: MenuType) {
        activity.binding.root.post(PreviewMenuDoneTask(activity))
    }

    /**
     * The picker's colour while it is moved; the background shows its outline until the picker
     * is done.
     */
    override fun onBackgroundColorPicked(color: Int, position: Int, fromUser: Boolean) {
        activity.binding.transformView.setBackgroundColor(color, false, true)
    }

    /** The picker's confirm, with the colour as hex text. */
    override fun onColorConfirmed(colorText: String) {
        activity.binding.root.post(PreviewSheetCloseTask(activity))
    }

    /** The picker's colour value, tapped: the colour input opens with that hex text. */
    override fun openColorInput(colorText: String) {
        val dialog = ColorInputDialog()
        dialog.arguments = bundleOf("defaultColorValue" to colorText, "blurBackground" to true)
        dialog.show(activity.supportFragmentManager, "")
    }

    /** The colour input's confirmed hex text, given to the picker, which passes it on as its own colour. */
    override fun onResult(action: String?) {
        val picker = activity.textFragmentLazy.value as ColorPickerFragment
        if (picker.isAdded) picker.setColorFromText(action.orEmpty())
    }

    override fun onDone() {}

    /**
     * A size without width or height (the custom entry before it is given one) is ignored. The
     * cut-out picture fills the canvas only at the picture's own size (type 2).
     */
    override fun setCutSize(cutSize: CutSize) {
        if (cutSize.isEmptySize()) return
        activity.binding.transformView.cutoutLayer?.fitXY = cutSize.type == 2
        CutoutPreviewSizeListener(activity).invoke(cutSize)
    }

    /**
     * The margin slider's scale: the cut-out picture is fitted again into that part of the canvas,
     * 0.85 leaving 15% around it. It no longer fills the canvas.
     */
    override fun setCutoutScale(scale: Float) {
        val transformView = activity.binding.transformView
        transformView.cutoutScaleFactor = scale
        transformView.layers.filter { it.layer.layerType == "cutout" }.forEach {
            it.layer.fitXY = false
            it.fitToCutSize(transformView.cutSize, true)
        }
        transformView.invalidate()
        activity.updateMarginText()
    }
}
