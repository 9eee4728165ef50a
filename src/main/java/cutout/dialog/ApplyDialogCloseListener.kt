/*
 * Holds the dialog it was given; every click dismisses that dialog.
 */
package cutout.dialog

import android.view.View

/**
 * Closes the apply-to-all banner.
 */
class ApplyDialogCloseListener(private val dialog: BatchApplyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
