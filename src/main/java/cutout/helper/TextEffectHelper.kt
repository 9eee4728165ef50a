/*
 * Applies text styling edits from the text menus and sheets to the selected layer of the binding's
 * transformView, and opens the color, text input and style dialogs. The text effect methods first
 * check the selected layer's type. They then change its textInfo or outlineInfo, ask the layer to
 * rebuild what changed and redraw. For final changes they call saveLayerRecord so the edit is
 * recorded. As a FragmentOnAttachListener, it hands itself to the menu, style, background,
 * outline, shadow, opacity and color dialogs as they attach, so those dialogs hold a reference to
 * it.
 */
package cutout.helper

import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.cutout.watermark.TextMenuFragment
import app.cutout3.CutoutSession
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.data.OutlineInfo
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.dialog.ColorPickDialog
import cutout.dialog.CutoutTextInputSheet
import cutout.dialog.FontStyleDialog
import cutout.dialog.TextBackgroundSheet
import cutout.dialog.TextOpacitySheet
import cutout.dialog.TextOutlineSheet
import cutout.dialog.TextShadowSheet

class TextEffectHelper(
    val activity: CutoutActivity,
    val binding: CutoutActivityBinding
) : FragmentOnAttachListener {

    val textMenuFragment by lazy { TextMenuFragment() }

    /**
     * Snapshots the canvas through exportBitmap(1024, false) and puts the result in the shared
     * CutoutSession before showing ColorPickDialog with the given menu_type, so the snapshot is in
     * place when the dialog is created. If the export throws, the stack trace is printed and no
     * dialog opens.
     */
    fun showColorPicker(menuType: Int) {
        val previewBitmap = try {
            binding.transformView.exportBitmap(1024, false)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        
        previewBitmap?.let { bitmap ->
            CutoutSession.getInstance().bitmap = bitmap
            ColorPickDialog().apply {
                arguments = Bundle().apply {
                    putInt("menu_type", menuType)
                }
            }.show(activity.supportFragmentManager, "pick_color")
        }
    }

    /**
     * Opens the text input sheet only when the current layer is a text layer, passing its textInfo
     * and input_mode 0; the watermark text editor opens the same sheet with mode 1.
     */
    fun showTextInput() {
        val currentLayer = binding.transformView.currentLayer ?: return
        if (currentLayer.layerType != "text") return
        
        CutoutTextInputSheet().apply {
            arguments = Bundle().apply {
                putParcelable("text_info", currentLayer.textInfo)
                putInt("input_mode", 0)
            }
        }.show(activity.supportFragmentManager, "input_text")
    }

    /**
     * The style dialog's pick: the selected text layer is drawn in the style's font.
     */
    fun onChangeFontFamily(textStyleInfo: TextStyleFontInfo) {
        val transformView = binding.transformView
        val selected = transformView.selectedLayer ?: return
        val textInfo = selected.layer.textInfo ?: return
        if (selected.layer.layerType != "text") return
        // A null or empty font name leaves the paint's typeface as it is. A null name also keeps
        // the stored assetsFont, while the baseline flag and style index are always taken from the
        // pick.
        val font = textStyleInfo.assetsFont
        if (!font.isNullOrEmpty()) {
            selected.getTextPaint().typeface = Typeface.createFromAsset(activity.assets, font)
        }
        selected.layer.textInfo = textInfo.copy(
            assetsFont = font ?: textInfo.assetsFont,
            isFontAdjustBaseline = textStyleInfo.isFontAdjustBaseline,
            styleIndex = textStyleInfo.styleFontIndex
        )
        // The layout is rebuilt with the new paint before the redraw, and the record is saved last
        // so it holds the finished state.
        selected.updateTextLayout()
        transformView.invalidate()
        transformView.saveLayerRecord()
    }

    /**
     * Passes straight through to the transform view; no layer type check is made here.
     */
    fun applyLayerTransform(type: Int, value: Int, mode: Int) = binding.transformView.applyLayerTransform(type, value, mode)
    fun applyLayerEdit(type: Int, value: Int, mode: Int) = binding.transformView.applyLayerEdit(type, value, mode)

    /**
     * Hands this helper to each listed dialog or menu as it attaches, through that fragment's own
     * callback, editor, shadowHost or pickTarget field; other fragments are ignored. This runs
     * only for fragment managers this listener has been added to.
     */
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is TextMenuFragment -> fragment.callback = this
            is FontStyleDialog -> fragment.callback = this
            is TextBackgroundSheet -> fragment.editor = this
            is TextOutlineSheet -> fragment.editor = this
            is TextShadowSheet -> fragment.shadowHost = this
            is TextOpacitySheet -> fragment.editor = this
            is ColorPickDialog -> fragment.pickTarget = this
        }
    }

    /**
     * Sets only the shadow's color string. Int.MIN_VALUE stands for no color and is stored as an
     * empty string. Any other value is written as eight uppercase hex digits in ARGB order, masked
     * to 32 bits so negative ints print without a sign: 0xFF112233 (the Int -15654349) becomes
     * "#FF112233". A layer with no shadow keeps none, since copy is reached through a null-safe
     * call.
     */
    fun applyTextShadowColor(color: Int, mode: Int) {
        val transformView = binding.transformView
        if (transformView.selectedLayer?.layer?.layerType == "text") {
            transformView.selectedLayer?.apply {
                layer.textInfo?.textShadow = layer.textInfo?.textShadow?.copy(
                    color = if (color == Int.MIN_VALUE) {
                        ""
                    } else {
                        "#%08X".format(color.toLong() and 0xFFFFFFFFL)
                    }
                )
                updateTextShadow()
                parentView.invalidate()
            }
            // Only mode 2 adds a history record; other modes redraw the layer without saving.
            if (mode == 2) {
                transformView.saveLayerRecord()
            }
        }
    }

    /**
     * Moves the shadow by h and v while keeping its other fields; like the color change, it saves
     * a record only in mode 2.
     */
    fun applyTextShadowOffset(h: Float, v: Float, mode: Int) {
        val transformView = binding.transformView
        if (transformView.selectedLayer?.layer?.layerType == "text") {
            transformView.selectedLayer?.apply {
                layer.textInfo?.textShadow = layer.textInfo?.textShadow?.copy(
                    translateX = h,
                    translateY = v
                )
                updateTextShadow()
                parentView.invalidate()
            }
            if (mode == 2) transformView.saveLayerRecord()
        }
    }

    /**
     * Handles two cases, chosen by mode and layer type: mode 17 on a text layer, and mode 23 on a
     * layer whose isOutlineLayerType() is true. Any other pair changes nothing and saves no
     * record.
     */
    fun applyTextOutline(mode: Int, outlineInfo: OutlineInfo) {
        val transformView = binding.transformView
        val targetLayer = transformView.selectedLayer?.layer ?: return

        if (targetLayer.layerType == "text" && mode == 17) {
            transformView.selectedLayer?.apply {
                // Giving a text layer an outline also sets its bgColor to 0.
                layer.textInfo = layer.textInfo?.copy(textOutline = outlineInfo, bgColor = 0)
                updateTextOutline()
            }
            transformView.saveLayerRecord()
            return
        }

        if (targetLayer.isOutlineLayerType() && mode == 23) {
            transformView.selectedLayer?.apply {
                layer.outlineInfo = outlineInfo

                // A disabled outline drops the cached outline bitmaps and path and just redraws;
                // an enabled one is rebuilt by updateOutline.
                if (!outlineInfo.enable) {
                    outlineBitmap = null
                    textOutlineBitmap = null
                    outlinePath = null

                    parentView.invalidate()
                } else {
                    updateOutline()
                }
            }
            transformView.saveLayerRecord()
        }
    }

    /**
     * Replaces the whole shadow of a text layer and always saves a record, unlike the color and
     * offset setters, which save only in mode 2.
     */
    fun applyTextShadow(textShadow: ShadowParams) {
        val transformView = binding.transformView
        val layerType = transformView.selectedLayer?.layer?.layerType ?: return

        if (layerType != "text") return

        transformView.selectedLayer?.apply {
            layer.textInfo?.textShadow = textShadow
            updateTextShadow()
            parentView.invalidate()
        }

        transformView.saveLayerRecord()
    }
}
