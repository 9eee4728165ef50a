/*
 * Routes text and outline edits from the cutout editor's menus and sheets into the transform
 * view's selected layer, and opens the color-pick and text-input dialogs. The color picker gets
 * its bitmap through AppStateHolder and only its menu type through Bundle arguments. When a
 * matching fragment attaches, onAttachFragment injects this helper into that fragment's callback
 * field, so later edits come back here. Each edit changes the layer model, re-renders the item,
 * and calls syncLayerRecord either every time or only when sectionMode is 2, depending on the
 * method.
 */
package app.cutout.helper

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.cutout.dialog.ColorPickDialog
import app.cutout.dialog.OutlineSheet
import app.cutout.dialog.TextBackgroundDialog
import app.cutout.dialog.TextInputDialog
import app.cutout.dialog.TextOpacitySheet
import app.cutout.dialog.TextShadowFragment
import app.cutout.dialog.TextStyleBottomSheet
import app.cutout.ui.TextMenuFragment
import cutout.repository.AppStateHolder
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.data.OutlineInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class CutoutToolHelper(
    private val activity: CutoutActivity,
    private val binding: CutoutActivityBinding,
) : FragmentOnAttachListener {

    /**
     * Created on first access and then reused, so every caller shares one TextMenuFragment
     * instance.
     */
    val textMenuFragment by lazy { TextMenuFragment() }

    fun showColorPicker(pickMenuType: Int) {
        val tv = binding.transformView
        // Export failures are printed and turned into null, which skips the dialog instead of
        // crashing.
        val bitmap = try {
            tv.exportBitmap(1024, false)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (bitmap != null) {
            // The bitmap goes into shared state rather than the Bundle, so it must be set before
            // show().
            AppStateHolder.instance.pickColorBitmap = bitmap
            val dialog = ColorPickDialog()
            dialog.arguments = Bundle().apply {
                putInt("menu_type", pickMenuType)
            }
            dialog.show(activity.supportFragmentManager, "pick_color")
        }
    }

    fun showTextInput() {
        val tv = binding.transformView
        // Returns without a current layer or when that layer is not a text layer; input_mode 0
        // here, while WatermarkHelper opens the same dialog with 1.
        val layer = tv.currentLayer ?: return
        if (layer.layerType != "text") return
        val dialog = TextInputDialog()
        dialog.arguments = Bundle().apply {
            putParcelable("text_info", layer.textInfo)
            putInt("input_mode", 0)
        }
        dialog.show(activity.supportFragmentManager, "input_text")
    }

    /**
     * This method and the next pass their arguments straight through; this helper adds no checks
     * or record syncing of its own.
     */
    fun adjustLayerRange(mode: Int, progress: Int, sectionMode: Int) {
        binding.transformView.updateTextParam(mode, progress, sectionMode)
    }

    fun adjustLayerRotation(mode: Int, progress: Int, sectionMode: Int) {
        binding.transformView.updateOutlineParam(mode, progress, sectionMode)
    }

    fun setTextShadowColor(color: Int, sectionMode: Int) {
        val tv = binding.transformView
        // Other layer types return before any change or sync.
        if (tv.selectedItem?.layer?.layerType != "text") return
        tv.selectedItem?.let { item ->
            val textInfo = item.layer.textInfo
            // Int.MIN_VALUE 表示不设置阴影颜色
            val colorStr = if (color == Int.MIN_VALUE) {
                ""
            } else {
                "#%08X".format(0xFFFFFFFFL and color.toLong())
            }
            // Worked example: color 0xFF000000 is the Int -16777216; masking its Long form with
            // 0xFFFFFFFFL gives 4278190080, formatted as "#FF000000". A null textShadow stays null
            // through the safe-call copy, so no shadow is created.
            textInfo?.textShadow = textInfo?.textShadow?.copy(color = colorStr)
            item.applyTextShadow()
            item.parentView.invalidate()
        }
        // Only sectionMode 2 commits the change to the layer record; other values update the view
        // without syncing.
        if (sectionMode == 2) {
            tv.syncLayerRecord()
        }
    }

    fun setTextShadowOffset(startPointX: Float, endPointY: Float, sectionMode: Int) {
        val tv = binding.transformView
        if (tv.selectedItem?.layer?.layerType != "text") return
        tv.selectedItem?.let { item ->
            val textInfo = item.layer.textInfo
            // Both offsets are replaced together.
            textInfo?.textShadow = textInfo?.textShadow?.copy(
                offsetX = startPointX,
                offsetY = endPointY
            )
            item.applyTextShadow()
            item.parentView.invalidate()
        }
        if (sectionMode == 2) {
            tv.syncLayerRecord()
        }
    }

    fun applyOutlineInfo(sectionMode: Int, outlineInfo: OutlineInfo) {
        val tv = binding.transformView
        val item = tv.selectedItem ?: return
        val layer = item.layer ?: return
        // Only two pairings act: a text layer with sectionMode 17, or an outline-type layer with
        // 23; any other pairing changes nothing and skips syncing.
        if (layer.layerType == "text" && sectionMode == 17) {
            // Resets outlineWidth to 0 alongside the new outline info before starting the text
            // outline blur.
            item.layer.textInfo = item.layer.textInfo?.copy(outlineInfo = outlineInfo, outlineWidth = 0)
            item.startTextOutlineBlur()
            tv.syncLayerRecord()
            return
        }
        if (layer.isOutlineLayerType && sectionMode == 23) {
            item.layer.outlineInfo = outlineInfo
            // A disabled outline drops all three cached outline results so the next draw shows
            // none; an enabled one recomputes them via startOutlineBlur.
            if (!outlineInfo.enable) {
                item.outlineBitmap = null
                item.textOutlineBitmap = null
                item.outlinePath = null
                item.parentView.invalidate()
            } else {
                item.startOutlineBlur()
            }
            tv.syncLayerRecord()
        }
    }

    fun setTextShadowParams(shadowParams: ShadowParams) {
        val tv = binding.transformView
        if (tv.selectedItem?.layer?.layerType != "text") return
        // Replaces the whole shadow object; unlike the color and offset setters it syncs the
        // record with no section mode check.
        tv.selectedItem?.let { item ->
            item.layer.textInfo?.textShadow = shadowParams
            item.applyTextShadow()
            item.parentView.invalidate()
        }
        tv.syncLayerRecord()
    }

    override fun onAttachFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
    ) {
        // Each listed fragment type gets this helper in its own callback field; other fragments
        // are ignored.
        when (fragment) {
            is TextMenuFragment -> {
                fragment.host = this
            }
            is TextStyleBottomSheet -> {
                fragment.editor = this
            }
            is TextBackgroundDialog -> {
                fragment.listener = this
            }
            is TextShadowFragment -> {
                fragment.shadowController = this
            }

            is OutlineSheet -> {
                fragment.editor = this
            }

            is TextOpacitySheet -> {
                fragment.textEditor = this
            }

            is ColorPickDialog -> {
                fragment.pickerCallback = this
            }
        }
    }
}
