/*
 * When the dialog is shown, finds Material's design_bottom_sheet view and hands it to the
 * fragment's setupBottomSheet.
 */
package app.base.ui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener(private val fragment: BaseBottomSheetDialogFragment<*>) :
    DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // The cast is unchecked, so a dialog that is not a BottomSheetDialog throws
        // ClassCastException.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // Setup is skipped when the sheet view is not found.
        if (bottomSheet != null) {
            fragment.setupBottomSheet(bottomSheet)
        }
    }
}
