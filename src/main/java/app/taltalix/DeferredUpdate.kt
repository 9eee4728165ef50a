/*
 * Runs deferred UI work for one of two targets, chosen by the tag. With tag ACTIVITY_RESULT it
 * puts a loaded cutout layer into the generator's transform view. Any other tag aligns the color
 * picker dialog's value row with an anchor rect. The caller must pair the target and the data with
 * the tag; a mismatched pair throws ClassCastException in run.
 */
package app.taltalix

import android.graphics.Rect
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.cutout.dialog.ColorPickerDialog
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * Tag value 0. StateHandler in this package compares its tag against this same constant.
 */
const val ACTIVITY_RESULT = 0

/**
 * Posted work that applies a loaded cutout layer to the generator, or aligns the color value
 * row with the color picker.
 */
class DeferredUpdate(
    private val target: Any,
    private val data: android.os.Parcelable,
    private val tag: Int
) : Runnable {
    override fun run() {
        when (tag) {
            ACTIVITY_RESULT -> {
                val activity = target as TaltaLixGeneratorActivity
                val layer = data as CutoutLayer
                // hasPendingCustomSize is true only when cutoutInfo is present and isCutoutWelt is
                // true. A null cutoutInfo gives false.
                activity.canGenerate = true
                activity.hasPendingCustomSize = layer.cutoutInfo?.isCutoutWelt == true
                activity.updateCutSize()

                // The cut size is set with isApply = false before the layer is added, so the layer
                // is placed against the current size.
                activity.binding.transformView.setCutSize(activity.cutSize, isApply = false)
                // apply changes the passed layer itself, setting fit-XY from isCustomRatio, and
                // adds it as the main layer.
                activity.binding.transformView.addLayer(
                    layer.apply { setFitXY(activity.isCustomRatio) }, false, isMain = true
                )

                activity.updateGenerateButton()
            }
            else -> {
                val dialog = target as ColorPickerDialog
                val anchorRect = data as Rect
                dialog.binding.colorValueLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // The row starts where the anchor starts, shifted by the picker's own left
                    // margin. For example, an anchor left of 40 and a picker margin of 24 give 64.
                    leftMargin = anchorRect.left +
                        (dialog.binding.colorPickerView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
                    width = anchorRect.width()
                }
            }
        }
    }
}
