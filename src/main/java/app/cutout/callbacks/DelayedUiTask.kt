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
            // The preview branch: app.cutout.callbacks.PreviewMenuDoneTask.
            0 -> PreviewMenuDoneTask(
                target as com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
            ).run()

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
