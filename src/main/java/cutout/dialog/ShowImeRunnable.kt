/*
 * Focuses the sheet's textEdit and shows the soft keyboard, but does nothing once the sheet's
 * binding is inactive or its dialog has no window.
 */
package cutout.dialog

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class ShowImeRunnable(private val sheet: CutoutInputTextSheet) : Runnable {

    override fun run() {
        if (!sheet.isBindingActive()) return

        val window = sheet.dialog?.window ?: return
        sheet.binding.textEdit.requestFocus()

        WindowInsetsControllerCompat(window, sheet.binding.textEdit)
            .show(WindowInsetsCompat.Type.ime())
    }

}
