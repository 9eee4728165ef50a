package app.cutout.callbacks

import adapter.BottomSheetAdapter
import app.cutout3.CutoutHelper
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.callback.MenuType

/**
 * The shadow panel's settings go to the selected layer's shadow, which is drawn again from the
 * layer's picture: opacity, blur, the two offsets, the colour and on/off.
 */
class ShadowMenuCallback(private val activity: CutoutActivity) : BottomSheetAdapter() {

    /**
     * A layer without a shadow starts from the default one.
     */
    private fun updateShadow(change: (ShadowParams) -> Unit) {
        val selected = activity.binding.transformView.selectedLayer ?: return
        val params = selected.layer.shadowParams ?: CutoutHelper.instance.copyShadowParams(null)
        change(params)
        selected.layer.shadowParams = params
        selected.updateShadowBitmap()
        activity.binding.transformView.invalidate()
        activity.hasUnsavedChanges = true
    }

    override fun setShadowOpacity(opacity: Int, source: Int) {
        updateShadow { it.opacity = opacity.toFloat() }
    }

    override fun setShadowBlur(blur: Int, source: Int) {
        updateShadow { it.blur = blur.toFloat() }
    }

    /**
     * horizontal tells the horizontal offset (true) from the vertical one.
     */
    override fun setShadowOffset(offset: Int, phase: Int, horizontal: Boolean) {
        updateShadow {
            if (horizontal) {
                it.translateX = offset.toFloat()
            } else {
                it.translateY = offset.toFloat()
            }
        }
    }

    /**
     * Int.MIN_VALUE is no colour chosen, which draws black.
     */
    override fun setShadowColor(color: Int, type: Int) {
        updateShadow {
            it.color = if (color == Int.MIN_VALUE) "#000000" else "#%08X".format(color.toLong() and 0xFFFFFFFFL)
        }
    }

    override fun setShadowEnabled(enabled: Boolean) {
        updateShadow { it.enabled = enabled }
    }

    override fun setTemplate(menuType: MenuType) {
        activity.setTemplate(menuType)
    }
}
