/*
 * Handles a (view, id, type) callback from the preview screen. Type 1 shows the lazily created
 * ColorPickerFragment as the menu. Any other type sets id as the transform view's background
 * colour.
 */
package app.cutout.callbacks

import android.view.View
import app.cutout.watermark.ColorPickerFragment
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

internal class PreviewTransformCallback(private val activity: CutoutPreviewActivity) : Function3<View, Int, Int, Unit> {

    override fun invoke(view: View, id: Int, operationType: Int) {
        val bgColorPicker = activity.textFragmentLazy
        // Type 1 opens the background colour picker. Any other type makes this colour the
        // background.
        if (operationType == 1) {
            activity.showMenuFragment(bgColorPicker.value as ColorPickerFragment)
            // The default colour is reset only when the fragment is already added, so a picker
            // that is not yet attached skips this step.
            if ((bgColorPicker.value as ColorPickerFragment).isAdded) {
                (bgColorPicker.value as ColorPickerFragment).showDefaultColor()
            }
        } else {
            activity.binding.transformView.setBackgroundColor(id, false, false)
        }
    }
}
