package app.cutout.callbacks

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Posted UI task:
 *  - type 0: refreshes the transform view of CutoutPreviewActivity and sets
 *      its bottom sheet state to 5, unless the activity is destroyed
 *  - any other type: focuses the color value input of ColorValueInputDialog
 *      and shows the soft keyboard
 */
class DelayedUiTask(private val target: Any, private val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                // taskType decides the cast. A target of the wrong class for its type throws
                // ClassCastException.
                val act = target as com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
                // The posted task can run after the activity is gone, so views are touched only
                // while it is alive.
                if (!act.isDestroyed) {
                    act.binding.transformView.refresh()
                    act.bottomSheetBehavior.i(5)
                }
            }
            else -> {
                val dialog = target as app.cutout.dialog.ColorValueInputDialog
                app.providers.adjustDialogForIme(dialog, dialog.binding.contentLayout)
                // Focus is requested before showSoftInput, which opens the keyboard only for a
                // focused view.
                dialog.binding.colorValueEdit.requestFocus()
                val imm =
                    dialog.binding.colorValueEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(dialog.binding.colorValueEdit, 0)
            }
        }
    }
}
