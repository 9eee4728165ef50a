/*
 * When a bottom sheet dialog is shown, forces its sheet fully expanded at
 * ColorPickDialog.getSheetHeight() and skips the collapsed state. The sheet's layout height is set
 * to the same value, so the sheet fills the screen apart from a 12dp top gap. The cast assumes a
 * BottomSheetDialog and throws for any other dialog.
 */
package cutout.dialog

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
            ?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet).apply {
                    skipCollapsed = true
                    setPeekHeight(ColorPickDialog.getSheetHeight())
                    state = BottomSheetBehavior.STATE_EXPANDED
                }

                sheet.layoutParams = sheet.layoutParams.apply {
                    height = ColorPickDialog.getSheetHeight()
                }
            }
    }
}
