/*
 * When the color pick sheet is shown, its bottom sheet container is configured and its height is
 * set to ColorPickDialog.getSheetWidth(). That is the screen width minus a 12 dp margin, so the
 * sheet is nearly as tall as the screen is wide.
 */
package app.cutout.dialog

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val dialog = di as BottomSheetDialog
        // If the container view is missing, nothing is changed.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        BottomSheetBehavior.from(bottomSheet).apply {
            T = true
            s(ColorPickDialog.getSheetWidth())
            t(3)
        }

        bottomSheet.layoutParams.let {
            it.height = ColorPickDialog.getSheetWidth()
            // Reassigning layoutParams requests a new layout so the new height takes effect.
            bottomSheet.layoutParams = it
        }
    }
}
